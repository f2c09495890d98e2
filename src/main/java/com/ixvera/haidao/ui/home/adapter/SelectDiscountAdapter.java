/*
 * Shows DiscountBean entries as selectable discount rows and passes row taps to the click listener
 * kept by the base adapter. Each row shows a title, expiry, amount, minimum spend and a selected
 * or unselected icon. The base adapter calls onCreateCustomerViewHolder to wrap an inflated
 * item_select_discount row in a DiscountViewHolder. It then calls onBindCustomerViewHolder to fill
 * it from the item at that position. The selected state comes only from isSelect on the bean; this
 * adapter does not change it on a tap.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.DiscountBean;

public class SelectDiscountAdapter extends AFinalRecyclerViewAdapter<DiscountBean> {
    public SelectDiscountAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; parent only supplies layout params and the RecyclerView attaches
        // the row itself.
        return new DiscountViewHolder(mInflater.inflate(R.layout.item_select_discount, parent, false));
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
        @BindView(R.id.iv_select)
        ImageView ivSelect;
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
            // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
            // use-type name alone. Otherwise the name follows it in full-width parentheses; use
            // type "A" with name "B" gives "A（B）".
            if (TextUtils.isEmpty(mBean.getName())){
                tvTitle.setText("" + mBean.getUseTypeName());
            }else{
                tvTitle.setText(mBean.getUseTypeName()+"（"+mBean.getName()+"）");

            }
            // The end time is shown as the bean gives it, after a fixed text prefix, with no
            // parsing or formatting.
            tvTime.setText("有效期至：" + mBean.getEndTime());
            // An empty money value blanks tvMoney, so a recycled row shows no previous amount.
            if (!TextUtils.isEmpty(mBean.getMoney())) {
                // The money string is parsed as a double and printed with two decimals in the
                // device's default locale; "5" shows as "5.00" and "9.9" as "9.90". A non-numeric
                // string makes Double.valueOf throw NumberFormatException out of this bind.
                tvMoney.setText(String.format("%.2f", Double.valueOf(mBean.getMoney())));
            } else {
                tvMoney.setText("");
            }
            // The minimum spend is placed inside fixed text around the number, unformatted.
            tvLast.setText("满" + mBean.getAtLeast() + "元可用");
            // Both branches set an icon, so a recycled row never keeps the previous item's
            // selected state.
            if (mBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_address_select);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_car_select_no);
            }
            // The listener is replaced on every bind and read at tap time; it passes the position
            // and bean captured at bind.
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
