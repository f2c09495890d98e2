/*
 * Binds a list of orders to list rows. Each row shows the order number, a nested list of its
 * goods, a line with item count and money, and up to four action views whose labels and visibility
 * follow the order status. Every click handler picks its action from the label the view currently
 * shows, so the status switch in setContent decides both how a row looks and what it does. Opening
 * payment, evaluation, logistics or detail screens happens here with the order id in a Bundle.
 * Cancel, delete, buy-again and confirm-receipt go to the OnOrderChangeClick listener, and while
 * none is set they do nothing.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.activity.EvaluateOrderActivity;
import com.ixvera.haidao.ui.mine.activity.LogisticsActivity;
import com.ixvera.haidao.ui.mine.activity.OrderDetailActivity;
import com.ixvera.haidao.ui.mine.bean.OrderGoodsBean;
import com.ixvera.haidao.ui.mine.bean.OrderListBean;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class OrderListAdapter extends AFinalRecyclerViewAdapter<OrderListBean> {

    /**
     * Host callback for the actions this adapter does not handle itself; each call site checks it
     * for null.
     */
    private OnOrderChangeClick mOnOrderChangeClick;

    public OrderListAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself when it places
        // the holder.
        return new OrderViewHolder(mInflater.inflate(R.layout.item_order_list, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever creates OrderViewHolder rows.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OrderViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * One order row; its annotated fields are filled by ButterKnife.bind in the constructor, and
     * setContent assumes they are all non-null.
     */
    protected class OrderViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.rlv_goods)
        CustomRecyclerView rlvGoods;
        @BindView(R.id.tv_num_price)
        TextView tvNumPrice;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_purchase)
        TextView tvPurchase;
        @BindView(R.id.tv_pay)
        TextView tvPay;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the whole row for one order on every bind, including all click listeners. The
         * listeners capture this call's bean and position, so a recycled row never acts on the
         * order it showed before.
         */
        private void setContent(final OrderListBean mBean, final int position) {
            tvOrderNum.setText("订单编号：" + mBean.getOrderNo());
            // A fresh layout manager and goods adapter are made on each bind, so the nested list
            // starts empty and never carries the previous order's goods or listeners.
            rlvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mActivity);
            // The order type is handed to the goods adapter before it is attached and filled, so
            // its items can render for that product type.
            orderGoodsAdapter.setProductType(mBean.getOrderType());
            rlvGoods.setAdapter(orderGoodsAdapter);
            // numberAll sums the quantity of every goods entry. For example, entries with num 2
            // and 3 give 5, and a null or empty list leaves it at 0.
            int numberAll = 0;
            if (mBean.getList() != null && mBean.getList().size() > 0) {
                orderGoodsAdapter.refreshList(mBean.getList());
                for (int i = 0; i < mBean.getList().size(); i++) {
                    numberAll += mBean.getList().get(i).getNum();
                }
            } else {
                orderGoodsAdapter.clear();
            }
            // A missing or empty coupon amount shows as "0.00". The total and paid amounts go
            // through ArithUtils.saveSecond with no such default.
            String couponMoney = "0.00";
            if (!TextUtils.isEmpty(mBean.getCouponMoney())) {
                couponMoney = ArithUtils.saveSecond(mBean.getCouponMoney());
            }
            // For example, 5 items produce the line "共计5件商品 合计：¥…" followed by the discount and
            // the amount actually paid.
            tvNumPrice.setText("共计" + numberAll + "件商品" + " 合计：¥" + ArithUtils.saveSecond(mBean.getTotalMoney()) +
                    " 优惠¥" + couponMoney + " 实付款¥" + ArithUtils.saveSecond(mBean.getPayMoney()));

            // Each status sets the text and visibility of all action buttons, because recycled
            // rows keep the previous row's state. An unknown status hides them all.
            switch (mBean.getOrderStatus()) {
                case 0://已取消
                    tvStatus.setText("已取消");
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("订单详情");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("删除订单");
                    tvPurchase.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    break;
                case 1://待付款
                    tvStatus.setText("待付款");
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("付款");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("取消订单");
                    tvPurchase.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                    break;
                case 2://待发货
                    tvStatus.setText("待发货");
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("订单详情");
                    tvRefund.setVisibility(View.GONE);
                    tvRefund.setText("取消订单");
                    tvPurchase.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    break;
                case 3://待收货
                    tvStatus.setText("待收货");
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("确认收货");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("查看物流");
                    // Awaiting receipt is the one status where tvPurchase shows order detail, so
                    // its click handler has a matching "订单详情" branch.
                    tvPurchase.setVisibility(View.VISIBLE);
                    tvPurchase.setText("订单详情");
                    tvDetail.setVisibility(View.GONE);
                    break;
                case 4://待评价
                    tvStatus.setText("待评价");
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("评价");
                    tvRefund.setVisibility(View.GONE);
                    tvRefund.setText("退货");
                    // Only order type 0 offers buy-again once the order waits for evaluation;
                    // other types hide that view.
                    if (mBean.getOrderType() == 0) {
                        tvPurchase.setVisibility(View.VISIBLE);
                        tvPurchase.setText("再次购买");
                    } else {
                        tvPurchase.setVisibility(View.GONE);
                    }
                    tvDetail.setVisibility(View.VISIBLE);
                    break;
                case 5://已完成
                    tvStatus.setText("已完成");
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("订单详情");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("删除订单");
                    tvPurchase.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    break;
                default:
                    tvStatus.setText("异常状态：" + mBean.getOrderStatus());
                    tvPay.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.GONE);
                    tvPurchase.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    break;
            }
            // The label set by the switch is read back at click time and compared with the same
            // literal strings. Changing a label text in the switch without changing it here leaves
            // that button with no action.
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("付款".equals(tvPay.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        // The order id travels as a string under "orderId" for the payment screen,
                        // while the other screens read it under "id".
                        bundle.putString("orderId", "" + mBean.getId());
                        // Only order type 2 adds type 1 to the payment bundle; for other types the
                        // key is absent.
                        if (mBean.getOrderType() == 2) {
                            bundle.putInt("type", 1);
                        }
                        MyApplication.openActivity(mActivity, PlayMoneyActivity.class, bundle);
                    } else if ("确认收货".equals(tvPay.getText().toString().trim())) {
                        if (mOnOrderChangeClick != null) {
                            mOnOrderChangeClick.confirmReceiver(mBean, position);
                        }
                    } else if ("评价".equals(tvPay.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mBean.getId() + "");
                        // The goods list is serialized to a JSON string so the evaluation screen
                        // can rebuild it. The "" + prefix turns a null result into the text
                        // "null".
                        bundle.putString("bean", "" + JSONUtils.toJsonString(mBean.getList()));
                        MyApplication.openActivity(mContext, EvaluateOrderActivity.class, bundle);
                    } else if ("订单详情".equals(tvPay.getText().toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mBean.getId() + "");
                        MyApplication.openActivity(mContext, OrderDetailActivity.class, bundle);
                    } else if ("确认收货".equals(tvPay.getText().toString())) {
                        if (mOnOrderChangeClick != null) {
                            mOnOrderChangeClick.confirmReceiver(mBean, position);
                        }
                    }
                }
            });

            // Dispatches on the refund view's label: cancel and delete go to the host listener,
            // and viewing logistics opens the logistics screen with the order id.
            tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("取消订单".equals(tvRefund.getText().toString().trim())) {
                        if (mOnOrderChangeClick != null) {
                            mOnOrderChangeClick.cancelOrder(mBean, position);
                        }
                    } else if ("删除订单".equals(tvRefund.getText().toString().trim())) {
                        if (mOnOrderChangeClick != null) {
                            mOnOrderChangeClick.deleteOrder(mBean, position);
                        }
                    } else if ("退货".equals(tvRefund.getText().toString().trim())) {
                    } else if ("查看物流".equals(tvRefund.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mBean.getId() + "");
                        MyApplication.openActivity(mContext, LogisticsActivity.class, bundle);
                    }
                }
            });
            // tvPurchase carries either buy-again or order detail depending on status. The label
            // comparisons here are not trimmed, unlike the ones for tvPay and tvRefund.
            tvPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("再次购买".equals(tvPurchase.getText().toString())) {
                        if (mOnOrderChangeClick != null) {
                            mOnOrderChangeClick.purchaseAgain(mBean, position);
                        }
                    } else if ("确认收货".equals(tvPurchase.getText().toString())) {
                        if (mOnOrderChangeClick != null) {
                            mOnOrderChangeClick.confirmReceiver(mBean, position);
                        }
                    } else if ("订单详情".equals(tvPurchase.getText().toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mBean.getId() + "");
                        MyApplication.openActivity(mContext, OrderDetailActivity.class, bundle);
                    }
                }
            });

            // Tapping anywhere else on the row opens the order detail for this order.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mBean.getId() + "");
                    MyApplication.openActivity(mContext, OrderDetailActivity.class, bundle);
                }
            });
            // Tapping a goods entry opens the detail of the whole order, not of that goods item.
            // The inner position parameter shadows the row position and is not used.
            orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener<OrderGoodsBean>() {
                @Override
                public void onItemClick(View view, int position, OrderGoodsBean bean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mBean.getId() + "");
                    MyApplication.openActivity(mContext, OrderDetailActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, OrderGoodsBean bean) {

                }
            });
            orderGoodsAdapter.setImageClickListener(bean -> {
            });
        }
    }

    /**
     * Actions the host must perform itself. Each receives the order bean and the adapter position
     * captured when the row was last bound.
     */
    public interface OnOrderChangeClick {
        void cancelOrder(OrderListBean bean, int position);

        void deleteOrder(OrderListBean bean, int position);

        void purchaseAgain(OrderListBean bean, int position);

        void confirmReceiver(OrderListBean bean, int position);
    }

    /**
     * May be called at any time, because every click reads the field when it fires. Passing null
     * turns those actions off.
     */
    public void setmOnOrderChangeClick(OnOrderChangeClick mOnOrderChangeClick) {
        this.mOnOrderChangeClick = mOnOrderChangeClick;
    }
}
