/*
 * Shows flash-sale session times from LimitClassifyBean items and styles each cell from the bean's
 * isSelect flag. No method here changes that flag, so the host sets it on the beans and then
 * refreshes. Cell taps reach the base adapter's item click listener with the cell's position and
 * bean.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.LimitClassifyBean;

/**
 * 秒杀场次适配器: one session time per cell; the selected session is highlighted.
 */
public class LimitClassifyAdapter extends AFinalRecyclerViewAdapter<LimitClassifyBean> {

    public LimitClassifyAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyViewHolder(mInflater.inflate(R.layout.item_limit_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ClassifyViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ClassifyViewHolder extends BaseRecyclerViewHolder {
        TextView tvTime;
        View viewSelect;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            viewSelect = itemView.findViewById(R.id.view_select);
        }

        private void setContent(final LimitClassifyBean mBean, final int position) {
            tvTime.setText("" + mBean.getTime());
            // A selected cell gets the theme text colour and a visible marker, and any other cell
            // gets dark grey text. Both branches set both views so a recycled cell never keeps its
            // earlier style. The background stays as the layout defines it.
            if (mBean.isSelect()) {
                tvTime.setTextColor(mContext.getResources().getColor(R.color.theme));
                viewSelect.setVisibility(View.VISIBLE);
            } else {
                tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                // INVISIBLE rather than GONE keeps the marker's space, so a cell has the same size
                // whether it is selected or not.
                viewSelect.setVisibility(View.INVISIBLE);
            }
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
