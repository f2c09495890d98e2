/*
 * Adapter that binds one account flow record per row: its title, creation time and amount, each
 * shown as text. It relies on AFinalRecyclerViewAdapter for the inflater and getItem, and it sets
 * no click handling.
 */
package com.ixvera.haidao.ui.fishfarm.adpater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.fishfarm.bean.FishFarmFlowRecordBean;

/**
 * 海钓堂钱包流水：标题、时间、金额
 */
public class MoneyAdapter extends AFinalRecyclerViewAdapter<FishFarmFlowRecordBean.RecordsBean> {

    public MoneyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MoneyViewHolder(mInflater.inflate(R.layout.item_money, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MoneyViewHolder) holder).setContent(getItem(position));
    }

    protected class MoneyViewHolder extends BaseRecyclerViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }

        private void setContent(FishFarmFlowRecordBean.RecordsBean bean) {
            // Concatenating with "" hands each value to setText as text.
            tvTitle.setText("" + bean.getTitle());
            tvTime.setText("" + bean.getCreateTime());
            // The amount is shown exactly as the server sent it; no formatting or sign handling
            // happens here.
            tvMoney.setText("" + bean.getMoney());
        }
    }
}
