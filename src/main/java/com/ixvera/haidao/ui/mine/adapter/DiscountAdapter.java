/*
 * Lists coupons that can be stacked, one row each with a title, expiry, amount, spending threshold
 * and receive button. The base adapter creates a holder from item_discount and calls setContent
 * with each item. The button's text, background and enabled state follow the bean's received
 * status, and taps on it go to the base adapter's item click listener with the position and bean.
 */
package com.ixvera.haidao.ui.mine.adapter;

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
 * 优惠叠加适配器
 */
public class DiscountAdapter extends AFinalRecyclerViewAdapter<DiscountBean> {


    public DiscountAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new DiscountViewHolder(mInflater.inflate(R.layout.item_discount, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        DiscountViewHolder mHolder = (DiscountViewHolder) holder;
        mHolder.setContent(getItem(position), position);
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
        @BindView(R.id.tv_last)
        TextView tvLast;

        public DiscountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final DiscountBean mBean, final int position) {
            // The name is optional. An empty or null name shows only the use-type name. Otherwise
            // a use type X and a name Y give X（Y）, with full-width brackets.
            if (TextUtils.isEmpty(mBean.getName())) {
                tvTitle.setText(mBean.getUseTypeName() + "");
            } else {
                tvTitle.setText(mBean.getUseTypeName() + "（" + mBean.getName() + "）");
            }
            tvTime.setText("有效期至：" + mBean.getEndTime());

            // Money is parsed as a double and shown with two decimals in the default locale, so
            // "12.5" becomes 12.50. A non-numeric string throws NumberFormatException, and an
            // empty one clears the text.
            if (!TextUtils.isEmpty(mBean.getMoney())) {
                tvMoney.setText(String.format("%.2f", Double.valueOf(mBean.getMoney())));
            } else {
                tvMoney.setText("");
            }
            // The threshold value is placed between the fixed texts, so 100 gives 满100元可用.
            tvLast.setText("满" + mBean.getAtLeast() + "元可用");

            // Only the exact string "1" counts as received. Any other value, including null, shows
            // the enabled button in the theme colour.
            if ("1".equals(mBean.getReceivedStatus())) {
                //已领取
                tvReceiver.setText("已领取");
                tvReceiver.setBackgroundResource(R.drawable.shape_25radius_cccccc);
                // A disabled view does not fire its click listener, so the button of a received
                // coupon reports no taps.
                tvReceiver.setEnabled(false);
            } else {
                tvReceiver.setText("领取");
                tvReceiver.setBackgroundResource(R.drawable.shape_25radius_theme);
                tvReceiver.setEnabled(true);
            }

            // The listener sits on the button only and is replaced on each bind, so it carries the
            // current position and bean.
            tvReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
