/*
 * Binds HomeGoodsBean items to item_home_goods cells. The picture is loaded from a URL built by
 * NetUrlUtils, the goods name is written as text, and the price is formatted by ArithUtils behind
 * a ¥ sign. A tap on a cell passes the cell's position and bean to the base adapter's item click
 * listener, if one is set.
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
import com.ixvera.haidao.ui.home.bean.HomeGoodsBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 首页商品适配器 (two-column grid cell: picture, name, price; row taps go to the item click listener)
 */
public class HomeGoodsAdapter extends AFinalRecyclerViewAdapter<HomeGoodsBean> {

    public HomeGoodsAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(mInflater.inflate(R.layout.item_home_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GoodsViewHolder) holder).setContent(getItem(position), position);
    }

    protected class GoodsViewHolder extends BaseRecyclerViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvPrice;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        private void setContent(final HomeGoodsBean mBean, final int position) {
            // getPicture supplies the path handed to NetUrlUtils.createPhotoUrl; ic_default_wide
            // is the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            // A null goods name shows as the text null, since it is joined onto an empty string.
            tvTitle.setText("" + mBean.getGoodsName());
            // The price string goes through ArithUtils.saveSecond before the currency sign is
            // prepended, so the raw text from the bean is never shown directly.
            tvPrice.setText("¥" + ArithUtils.saveSecond(mBean.getPrice()));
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
