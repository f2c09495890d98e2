/*
 * Shows the order lines of a confirmation screen, each with a picture, name, spec, price and
 * quantity. The rows only display data, since setContent sets no click listener. The price line
 * goes through priceText, which a subclass can override to change how the price is shown while the
 * rest of the binding stays the same.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.ConfirmBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 确认订单商品适配器: picture, name, spec, price and quantity of each order line.
 */
public class ConfirmGoodsAdapter extends AFinalRecyclerViewAdapter<ConfirmBean.ListBean> {

    public ConfirmGoodsAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(mInflater.inflate(R.layout.item_confirm_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GoodsViewHolder) holder).setContent(getItem(position));
    }

    /**
     * The price line of an order line.
     */
    protected String priceText(String price) {
        return "¥" + ArithUtils.saveSecond(price);
    }

    protected class GoodsViewHolder extends BaseRecyclerViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvNumber;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSpec = itemView.findViewById(R.id.tv_spec);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNumber = itemView.findViewById(R.id.tv_number);
        }

        private void setContent(ConfirmBean.ListBean mBean) {
            // The picture URL is built with createPhotoUrl, and the wide default image is passed
            // for the loader to use.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText("" + mBean.getGoodsName());
            // A null spec shows as empty, while a null goods name above would show as the text
            // "null" through concatenation.
            tvSpec.setText(mBean.getSkuName() == null ? "" : mBean.getSkuName());
            tvPrice.setText(priceText(mBean.getPrice()));
            // The quantity is prefixed with x, so a num of 2 shows as "x2".
            tvNumber.setText("x" + mBean.getNum());
        }
    }
}
