/*
 * Shows withdrawal records from item_withdraw_detail_list, one WithdrawDetailBean per row. The
 * base adapter inflates a WithdrawViewHolder for each row, and binding passes the item to
 * setContent, which writes the amount and creation time and turns the status code into a label and
 * a colour. No click handling is attached to these rows.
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
import com.ixvera.haidao.ui.mine.bean.WithdrawDetailBean;

/**
 * Adapter for withdrawal records.
 */
public class WithdrawDetailAdapter extends AFinalRecyclerViewAdapter<WithdrawDetailBean> {

    public WithdrawDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawViewHolder(mInflater.inflate(R.layout.item_withdraw_detail_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder returns only WithdrawViewHolder
        // instances.
        WithdrawViewHolder myHolder= (WithdrawViewHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    protected class WithdrawViewHolder extends BaseRecyclerViewHolder {

        /**
         * tv_price holds the amount and tv_status the review state.
         */
        @BindView(R.id.tv_price)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvTime;

        public WithdrawViewHolder(View view) {
            super(view);
            // Must run before setContent so the three fields are set.
            ButterKnife.bind(this, view);
        }

        private void setContent(WithdrawDetailBean mBean, int position) {
            tvMoney.setText(mBean.getMoney());
            // Concatenating with "" turns a null or numeric time into text.
            tvTime.setText("" + mBean.getCreateTime());
            // getStatus must not be null, since a switch on a null String throws
            // NullPointerException. Status 0 shows the under-review label in grey 666666, while 1
            // (failed) and 2 (passed) both use the theme colour; for example status 1 gives the
            // failed label in the theme colour.
            switch (mBean.getStatus()) {
                case "0":
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                    break;
                case "1":
                    tvStatus.setText("审核失败");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.theme));
                    break;
                case "2":
                    tvStatus.setText("审核成功");
                    tvStatus.setTextColor(mActivity.getResources().getColor(R.color.theme));
                    break;

            }
        }
    }
}
