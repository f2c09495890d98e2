/*
 * Lists refund orders, each row showing a status, order number, nested list of goods, unit count
 * and paid total, and opening the refund detail screen when tapped. Binding runs through
 * onBindCustomerViewHolder into setContent, which builds a fresh OrderGoodsAdapter for the row's
 * inner list. setContent also sums item quantities and picks the status text and button visibility
 * from the order status. Delete taps are forwarded to the listener set with
 * setmOnOrderChangeClick. Taps on the row or on any inner goods item start RefundDetailActivity
 * with the order id.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.activity.RefundDetailActivity;
import com.ixvera.haidao.ui.mine.bean.OrderGoodsBean;
import com.ixvera.haidao.ui.mine.bean.RefundListBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class RefundListAdapter extends AFinalRecyclerViewAdapter<RefundListBean> {

    public RefundListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new RefundViewHolder(mInflater.inflate(R.layout.item_refund_list
                , parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        RefundViewHolder viewHolder = (RefundViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    /**
     * Read when the delete text is tapped; with none set, the tap is ignored.
     */
    private OnOrderChangeClick mOnOrderChangeClick;

    public void setmOnOrderChangeClick(OnOrderChangeClick mOnOrderChangeClick) {
        this.mOnOrderChangeClick = mOnOrderChangeClick;
    }

    public interface OnOrderChangeClick {
        void deleteOrder(RefundListBean data, int position);
    }

    protected class RefundViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.rlv_goods)
        CustomRecyclerView rlvGoods;
        @BindView(R.id.tv_num_price)
        TextView tvNumPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public RefundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(RefundListBean mBean , int postion){
            // A new layout manager and adapter are created on every bind, so the inner list never
            // shows goods left over from a recycled row's previous order.
            rlvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
            OrderGoodsAdapter mOrderGoodsAdapter = new OrderGoodsAdapter(mActivity);
            // The order type is handed to the inner adapter before it receives its list.
            mOrderGoodsAdapter.setProductType(mBean.getOrderType());
            rlvGoods.setAdapter(mOrderGoodsAdapter);

            tvOrderNum.setText("订单编号：" + mBean.getOrderNo());
            // goodsNum counts units, not lines: two goods with quantities 2 and 3 give 5.
            int goodsNum = 0;
            if (mBean.getList() != null && mBean.getList().size() > 0) {
                mOrderGoodsAdapter.refreshList(mBean.getList());
                for (int i = 0; i < mBean.getList().size(); i++) {
                    goodsNum += mBean.getList().get(i).getNum();
                }
            } else {
                // A missing or empty list leaves the count at 0.
                mOrderGoodsAdapter.clear();
            }
            // Shows the unit total together with the paid amount formatted by
            // ArithUtils.saveSecond.
            tvNumPrice.setText("共计" + goodsNum + "件商品" + " 合计：¥" + ArithUtils.saveSecond(mBean.getPayMoney()));
            // Only statuses 7 and 8 are handled; for any other value the status text and both
            // buttons keep whatever the row's previous binding set.
            switch (mBean.getOrderStatus()) {
                case 7:
                    tvStatus.setText("退货-处理中");
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    break;
                // Completed refunds also show the delete option, while in-progress ones hide it.
                case 8:
                    tvStatus.setText("退货-已完成");
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    break;
            }
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnOrderChangeClick != null) mOnOrderChangeClick.deleteOrder(mBean, postion);
                }
            });
            // The whole row opens the detail screen, passing the order id as a string under the
            // key "id".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // Prefixing with an empty string converts the id to its text form.
                    mBundle.putString("id", "" + mBean.getId());
                    MyApplication.openActivity(mActivity, RefundDetailActivity.class, mBundle);
                }
            });

            // Tapping any goods line opens the same detail screen for the whole refund order,
            // whichever goods item was hit.
            mOrderGoodsAdapter.setOnItemClickListener(new OnItemClickListener<OrderGoodsBean>() {
                @Override
                public void onItemClick(View view, int position, OrderGoodsBean data) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", "" + mBean.getId());
                    MyApplication.openActivity(mActivity, RefundDetailActivity.class, mBundle);
                }

                // Long presses on goods lines are ignored.
                @Override
                public void onItemLongClick(View view, int position, OrderGoodsBean data) {
                }
            });
        }
    }
}
