/*
 * Shows each city as a text label, cut down to the part of its stored name before the first comma,
 * and passes a tap on a label to the adapter's item listener together with the original bean.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.CityBean;

/**
 * 热门城市/历史城市标签适配器. History names are stored as "name,code"; only the name is shown.
 */
public class CityLabelAdapter extends AFinalRecyclerViewAdapter<CityBean> {

    public CityLabelAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(mInflater.inflate(R.layout.item_city_label, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LabelViewHolder) holder).setContent(getItem(position), position);
    }

    protected class LabelViewHolder extends BaseRecyclerViewHolder {
        TextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }

        private void setContent(final CityBean mBean, final int position) {
            // Joining to an empty string turns a null name into the text "null", so the indexOf
            // call below cannot throw.
            String name = "" + mBean.getName();
            // For example, "name,code" shows "name"; a name with no comma is shown whole, and only
            // the first comma counts, so "a,b,c" shows "a".
            if (name.indexOf(",") != -1) {
                name = name.substring(0, name.indexOf(","));
            }
            tvLabel.setText(name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener gets the bean with its full stored name, comma part
                        // included, not the shortened label.
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
