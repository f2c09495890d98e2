/*
 * Shows a list of FishListBean records as rows with a time and a title. The base adapter calls
 * onCreateCustomerViewHolder to inflate item_fish_list into a FishViewHolder, whose constructor
 * binds its views with ButterKnife. It then calls onBindCustomerViewHolder to fill that holder
 * from the item at the given position.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.bean.FishListBean;

public class FishListAdapter extends AFinalRecyclerViewAdapter<FishListBean> {

    public FishListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new FishViewHolder(mInflater.inflate(R.layout.item_fish_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder only creates FishViewHolder instances.
        FishViewHolder fishViewHolder = (FishViewHolder) holder;
        fishViewHolder.setContent(getItem(position), position);
    }

    protected class FishViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public FishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(FishListBean bean, int position) {
            // Concatenating with an empty string turns the value into a String whatever type the
            // getter returns. A null value shows as the text null.
            tvTime.setText("" + bean.getCreateTime());
            tvTitle.setText("" + bean.getTitle());
        }

    }


}
