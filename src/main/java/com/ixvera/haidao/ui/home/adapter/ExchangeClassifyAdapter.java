/*
 * Shows first-level categories as rows, one ExchangeClassifyBean each, and styles each row from
 * the bean's isSelect flag. setSelectItem rewrites those flags across the list; the host then
 * refreshes so onBindCustomerViewHolder redraws every row. Row taps pass the row's position and
 * bean to the base adapter's item click listener.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.ExchangeClassifyBean;

/**
 * 一级分类适配器: one category name per row; the selected row is highlighted.
 */
public class ExchangeClassifyAdapter extends AFinalRecyclerViewAdapter<ExchangeClassifyBean> {

    public ExchangeClassifyAdapter(Activity mActivity) {
        super(mActivity);
    }

    /**
     * Marks only the row at position as selected; the caller refreshes the list afterwards.
     */
    public void setSelectItem(int position) {
        // Walks every item, so exactly one row stays selected when position is in range, and a
        // position of -1 or past the end clears them all. Example: with three rows and position 1
        // the flags become false, true, false.
        for (int i = 0; i < getList().size(); i++) {
            getList().get(i).setSelect(i == position);
        }
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView use the parent's layout
        // params and add the row itself.
        return new ClassifyViewHolder(mInflater.inflate(R.layout.item_exchange_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ClassifyViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ClassifyViewHolder extends BaseRecyclerViewHolder {
        TextView tvTitle;
        View viewSelect;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewSelect = itemView.findViewById(R.id.view_select);
        }

        private void setContent(final ExchangeClassifyBean mBean, final int position) {
            // Joining onto an empty string means a null category name shows as the text null
            // rather than throwing.
            tvTitle.setText("" + mBean.getCategoryName());
            // Both branches set text colour, marker visibility and background, because holders are
            // recycled and a row left unstyled would keep the look of the bean it showed before.
            if (mBean.isSelect()) {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.theme));
                viewSelect.setVisibility(View.VISIBLE);
                itemView.setBackgroundResource(R.color.white);
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                viewSelect.setVisibility(View.INVISIBLE);
                itemView.setBackgroundResource(R.color.bg_gray);
            }
            // Replaced on each bind so it carries this bind's position and bean. The null check
            // runs at tap time, so a listener set after binding still gets the tap.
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
