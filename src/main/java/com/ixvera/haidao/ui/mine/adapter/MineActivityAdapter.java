/*
 * Lists entries, one row per MineActivityBean, each with an icon resource and a name. Besides the
 * bean list, the adapter holds a single count shared by every row. setNum stores it and redraws
 * all rows, and setContent shows it as a badge only on the row whose name matches a fixed title.
 * Row clicks are forwarded to the base adapter's item click listener with the position and bean.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.bean.MineActivityBean;

public class MineActivityAdapter extends AFinalRecyclerViewAdapter<MineActivityBean> {

    /**
     * Badge value; it starts at 0, which keeps the badge hidden until setNum supplies a positive
     * number.
     */
    private int count;
    public MineActivityAdapter(Activity mActivity) {
        super(mActivity);
    }

    public void setNum(int count) {
        this.count = count;
        // A full refresh is used because the position of the badge row is not tracked here.
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MineViewHolder(mInflater.inflate(R.layout.item_mine_activity, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MineViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MineViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public MineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MineActivityBean mBean, int position) {
            // Hidden by default so a recycled holder never shows a stale badge.
            tvNum.setVisibility(View.GONE);
            ivImg.setImageResource(mBean.getIcon());
            tvTitle.setText("" + mBean.getName());
            // For example, count 3 shows "3" on the matching row; a count of 0 or below hides the
            // badge, and so does any other name.
            if (mBean.getName().equals("系统消息") && count >0){
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(count + "");
            }else {
                tvNum.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so it captures this bind's position and bean
            // rather than those from a previous use of the holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
