/*
 * Fills the rows of a coupon-claiming list. Each bind writes the coupon name, spending threshold,
 * expiry and amount, then sets the claim button from the received status. Only that button reports
 * taps, sending the row's position and bean to the shared item listener.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.DiscountBean;

/**
 * 领取优惠券适配器
 */
public class PlatformDiscountAdapter extends AFinalRecyclerViewAdapter<DiscountBean> {

    public PlatformDiscountAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but is not attached, because
        // the RecyclerView adds it.
        return new DiscountViewHolder(mInflater.inflate(R.layout.item_platform_discount, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((DiscountViewHolder) holder).setContent(getItem(position), position);
    }

    protected class DiscountViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.llyt_money)
        LinearLayout llytMoney;
        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public DiscountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        private void setContent(DiscountBean mBean, int position) {
            // An empty or null name shows the coupon name alone; otherwise the name follows in
            // full-width parentheses, so coupon "A" with name "B" gives "A（B）".
            if (TextUtils.isEmpty(mBean.getName())) {
                tvName.setText(mBean.getCouponName());
            } else {
                tvName.setText(mBean.getCouponName() + "（" + mBean.getName() + "）");
            }

            // The threshold and end time are inserted as they are, so a null value shows as
            // "null".
            tvTitle.setText("满" + mBean.getAtLeast() + "元可用");
            tvTime.setText("有效期至：" + mBean.getEndTime());
            // When money is empty the amount is blanked, so a recycled row shows no earlier value;
            // a value that isn't a number makes Double.valueOf throw.
            if (!TextUtils.isEmpty(mBean.getMoney())) {
                // Formatted to two decimals in the default locale: "5" shows "5.00" and "9.9"
                // shows "9.90".
                tvMoney.setText(String.format("%.2f", Double.valueOf(mBean.getMoney())));
            } else {
                tvMoney.setText("");
            }
            // Only "1" counts as received, which makes the button grey and disabled. Any other
            // value, null included, gives an enabled claim button, so a recycled row resets text,
            // background and enabled state together.
            if ("1".equals(mBean.getReceivedStatus())) {
                tvReceiver.setText("已领取");
                tvReceiver.setBackgroundResource(R.drawable.shape_25radius_cccccc);
                tvReceiver.setEnabled(false);
            } else {
                tvReceiver.setText("领取");
                tvReceiver.setBackgroundResource(R.drawable.shape_25radius_theme);
                tvReceiver.setEnabled(true);
            }
            // The row itself gets no listener here. Only taps on the claim button, and only while
            // it is enabled, reach the listener, with this bind's position and bean.
            tvReceiver.setOnClickListener(new View.OnClickListener() {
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
