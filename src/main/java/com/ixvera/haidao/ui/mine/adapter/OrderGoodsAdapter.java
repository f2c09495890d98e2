/*
 * Lists the goods of an order, one row per OrderGoodsBean. Two settings are shared by all rows.
 * orderType decides which detail screen the product image opens and with which type extra.
 * isShowRefund, together with the bean's order status, decides whether the refund button appears.
 * setContent fills the image, name, price, spec and quantity, wires the refund button to
 * ApplyRefundActivity, forwards row clicks to the base item click listener and handles image
 * clicks itself. setShowRefund does not refresh the list, so it must be called before rows are
 * bound or be followed by a refresh; orderType is read only when an image is tapped.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.mine.activity.ApplyRefundActivity;
import com.ixvera.haidao.ui.mine.bean.OrderGoodsBean;
import com.ixvera.haidao.ui.shop.activity.IntegralDetailActivity;
import com.ixvera.haidao.utils.ArithUtils;

public class OrderGoodsAdapter extends AFinalRecyclerViewAdapter<OrderGoodsBean> {
    /**
     * Value 2 opens the integral detail screen; any other value opens the goods detail screen.
     */
    private  int orderType = 0;

    /**
     * False by default, which keeps the refund button hidden on every row.
     */
    private boolean isShowRefund = false;
    public OrderGoodsAdapter(Activity mActivity) {
        super(mActivity);
    }
    public void setProductType(int type){
        // No refresh is needed, since the value is read inside the image click handler.
        orderType  =  type;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder(mInflater.inflate(R.layout.item_order_goods, parent, false));
    }

    public void setShowRefund(boolean isShowRefund) {
        // Only read in setContent, so rows already on screen keep their button state until they
        // are bound again.
        this.isShowRefund = isShowRefund;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OrderGoodsViewHolder) holder).setContent(getItem(position), position);
    }

    protected class OrderGoodsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.cv_img)
        CardView cvImg;

        public OrderGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(OrderGoodsBean mBean, int position) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvGoodsName.setText("" + mBean.getGoodsName());
            tvGoodsPrice.setText("" + ArithUtils.saveSecond(mBean.getPrice()));
            tvSpec.setText("" + mBean.getSkuName());
            tvNumber.setText("x" + mBean.getNum());
            // The bundle passes the order id and the item id as strings; the listener is attached
            // on every bind, even when the button ends up hidden.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", "" + mBean.getOrderId());
                    bundle.putString("id",""+mBean.getId());
                    MyApplication.openActivity(mContext, ApplyRefundActivity.class, bundle);
                }
            });
            if (isShowRefund){
                // The button shows only when refunds are enabled and the status is "2", "3" or
                // "4"; status "1", or any status while isShowRefund is false, hides it.
                if ("4".equals(mBean.getOrderStatus()) || "3".equals(mBean.getOrderStatus()) || "2".equals(mBean.getOrderStatus())){
                    tvCancel.setVisibility(View.VISIBLE);
                }else {
                    tvCancel.setVisibility(View.GONE);
                }
            }else {
                tvCancel.setVisibility(View.GONE);

            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

            // orderType is read when the image is tapped, not when the row is bound.
            ivImg.setOnClickListener(view -> {
                if (orderType!=2){
                    Intent intent = new Intent(mContext,GoodsDetailActivity.class);
                    intent.putExtra("id",mBean.getGoodsId());
                    // Type 3 is sent as 5 and other values pass through, so orderType 0 sends 0,
                    // and 1 sends 1 with isStart set to true.
                    intent.putExtra("type",orderType==3?5:orderType);
                    if (orderType == 1){
                        intent.putExtra("isStart",true);
                    }
                    mContext.startActivity(intent);
                }else {
                    // Only the goods id is passed to the integral detail screen.
                    Intent intent = new Intent(mContext, IntegralDetailActivity.class);
                    intent.putExtra("id",mBean.getGoodsId());
                    mContext.startActivity(intent);
                }

            });
        }
    }

    /**
     * Stored by setImageClickListener, replacing any earlier listener.
     */
    private ImageClickListener listener;
    public void setImageClickListener(ImageClickListener listener){
        this.listener = listener;
    }
    /**
     * Callback that receives the OrderGoodsBean of a row.
     */
    public interface ImageClickListener{
        void imageClicik(OrderGoodsBean bean);
    }
}
