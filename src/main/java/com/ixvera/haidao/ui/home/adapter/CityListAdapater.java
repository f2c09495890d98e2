/*
 * Shows one city name per row and forwards a row tap, with its position and bean, to the item
 * listener set on the adapter. Rows are inflated from item_city_list, so that layout decides each
 * row's height.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.CityListBean;

/**
 * 城市列表适配器. Every row is exactly 40dp high: CitySelectActivity's letter jump counts rows
 * at 40dp each.
 */
public class CityListAdapater extends AFinalRecyclerViewAdapter<CityListBean.ChildrenBean> {

    public CityListAdapater(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(mInflater.inflate(R.layout.item_city_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CityViewHolder) holder).setContent(getItem(position), position);
    }

    protected class CityViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        private void setContent(final CityListBean.ChildrenBean mBean, final int position) {
            // A null name appears as the text "null", since it is joined to an empty string.
            tvName.setText("" + mBean.getName());
            // Set on each bind, so that after recycling a tap reports this row's current bean and
            // position.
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
