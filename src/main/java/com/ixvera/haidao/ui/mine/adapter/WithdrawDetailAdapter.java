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
 * Adapter for withdrawal records; the holder is named IntegralViewHolder but binds withdrawal
 * data.
 */
public class WithdrawDetailAdapter extends AFinalRecyclerViewAdapter<WithdrawDetailBean> {

    public WithdrawDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new IntegralViewHolder(mInflater.inflate(R.layout.item_withdraw_detail_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        IntegralViewHolder myHolder= (IntegralViewHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    protected class IntegralViewHolder extends BaseRecyclerViewHolder {

        /**
         * The field names differ from the layout ids: tv_price holds the amount and tv_status the
         * review state.
         */
        @BindView(R.id.tv_price)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvTime;

        public IntegralViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(WithdrawDetailBean mBean, int position) {
            // Passed directly, so the money value must be a String or a resource id, and a null
            // value shows as empty text.
            tvMoney.setText(mBean.getMoney());
            tvTime.setText("" + mBean.getCreateTime());
            // Only "0", "1" and "2" set the label; any other status keeps the recycled row's text
            // and color, and a null status throws.
            switch (mBean.getStatus()) {
                case "0":
                    tvTitle.setText("审核中");
                    tvTitle.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                    break;
                case "1":
                    tvTitle.setText("审核失败");
                    // Failure and success share the theme color; only the pending state uses the
                    // grey color.
                    tvTitle.setTextColor(mActivity.getResources().getColor(R.color.theme));
                    break;
                case "2":
                    tvTitle.setText("审核成功");
                    tvTitle.setTextColor(mActivity.getResources().getColor(R.color.theme));
                    break;

            }
        }
    }
}
