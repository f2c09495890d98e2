/*
 * Lists account-cancellation reasons as check rows. Each row shows a reason name with a checked or
 * unchecked icon taken from the bean's check flag. Taps on the row's ll_item layout go to the base
 * adapter's item click listener with the position and bean. The adapter never changes the flag
 * itself, so the listener's owner must update the beans and refresh the list for an icon to
 * change.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.bean.CancelAccountBean;

/**
 * 注销账号 注销原因
 */
public class CancelAccountAdapter extends AFinalRecyclerViewAdapter<CancelAccountBean.ListBean> {

    public CancelAccountAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected CancelAccountViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Only this holder type is created, so the cast in onBindCustomerViewHolder holds.
        return new CancelAccountViewHolder(mInflater.inflate(R.layout.item_cancel_account, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        CancelAccountViewHolder mHolder = (CancelAccountViewHolder) holder;
        mHolder.setContent(getItem(position), position);
    }

    protected class CancelAccountViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public CancelAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final CancelAccountBean.ListBean mBean, final int position) {
            tvName.setText(mBean.getName());
            // Both branches set the image, so a recycled row never keeps the previous reason's
            // icon.
            if (mBean.isCheck()) {
                ivCheck.setImageResource(R.mipmap.ic_check);
            } else {
                ivCheck.setImageResource(R.mipmap.ic_check_no);
            }

            // Only ll_item takes the click, not itemView. Each bind replaces the listener, so it
            // carries the current position and bean.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
