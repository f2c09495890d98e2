/*
 * Binds MessageBean items to item_message_list rows, writing the title, creation time and content
 * with null turned into empty text. Only the delete view gets a listener. Its tap is reported
 * through onItemLongClick of the base adapter's listener, which keeps it apart from an ordinary
 * item click on the same interface.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.MessageBean;

/**
 * 系统消息适配器: title, time and text of each message; tv_delete reports onItemLongClick so the
 * host can delete that message.
 */
public class MessageListAdapter extends AFinalRecyclerViewAdapter<MessageBean> {

    public MessageListAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(mInflater.inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MessageViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MessageViewHolder extends BaseRecyclerViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvDelete;

        public MessageViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        private void setContent(final MessageBean mBean, final int position) {
            // Each field is checked for null, so a missing value leaves the view blank instead of
            // showing the word null.
            tvTitle.setText(mBean.getTitle() == null ? "" : mBean.getTitle());
            tvTime.setText(mBean.getCreateTime() == null ? "" : mBean.getCreateTime());
            tvContent.setText(mBean.getContent() == null ? "" : mBean.getContent());
            // No click listener is set on the row itself here; only this view reacts, and it
            // passes the position and bean captured at this bind.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
