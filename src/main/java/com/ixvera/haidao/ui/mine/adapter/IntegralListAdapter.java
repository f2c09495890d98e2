/*
 * Lists IntegralListBean entries as rows with a title, a signed amount and a time, and colours the
 * amount by its sign. The base adapter inflates item_integral_list into an IntegralViewHolder.
 * onBindCustomerViewHolder then hands the item at each position to setContent.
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
import com.ixvera.haidao.ui.mine.bean.IntegralListBean;

public class IntegralListAdapter extends AFinalRecyclerViewAdapter<IntegralListBean> {

    public IntegralListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new IntegralViewHolder(mInflater.inflate(R.layout.item_integral_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        IntegralViewHolder integralViewHolder = (IntegralViewHolder) holder;
        integralViewHolder.setContent(getItem(position), position);
    }

    protected class IntegralViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public IntegralViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(IntegralListBean bean, int position) {
            tvTitle.setText("" + bean.getTitle());
            // The sign is written directly before the amount; for example, a sign of "+" and an
            // amount of 10 show as "+10".
            tvMoney.setText(bean.getSign() + bean.getChangeMoney());
            tvTime.setText("" + bean.getCreateTime());
            // Only the exact string "+" picks the theme colour; any other sign, including null,
            // gets color_999999. Both branches set a colour because a reused holder would
            // otherwise keep the previous row's colour.
            if("+".equals(bean.getSign())){
                tvMoney.setTextColor(mActivity.getResources().getColor(R.color.theme));
            }else {
                tvMoney.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
            }
        }

    }


}
