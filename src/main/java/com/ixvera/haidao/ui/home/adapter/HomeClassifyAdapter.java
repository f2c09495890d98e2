/*
 * Shows category names from ExchangeClassifyBean items, one item_home_classify cell each, with no
 * selection styling. A tap on a cell hands its position and bean to the base adapter's item click
 * listener, if one is set.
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
 * 首页商品分类适配器: one category name per cell.
 */
public class HomeClassifyAdapter extends AFinalRecyclerViewAdapter<ExchangeClassifyBean> {

    public HomeClassifyAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, so the RecyclerView adds the cell itself with
        // the parent's layout params.
        return new ClassifyViewHolder(mInflater.inflate(R.layout.item_home_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ClassifyViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ClassifyViewHolder extends BaseRecyclerViewHolder {
        TextView tvTitle;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        private void setContent(final ExchangeClassifyBean mBean, final int position) {
            // A null category name shows as the text null, since it is joined onto an empty
            // string.
            tvTitle.setText("" + mBean.getCategoryName());
            // Set on every bind so the captured position and bean match the item the recycled cell
            // now shows.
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
