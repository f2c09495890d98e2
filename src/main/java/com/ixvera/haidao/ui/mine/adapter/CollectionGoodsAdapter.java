/*
 * Shows the user's collected goods as RecyclerView rows. The base adapter asks for a holder, which
 * inflates item_collection_goods and binds its views through ButterKnife, then asks for a bind,
 * which passes the item at that position to setContent. setContent loads the picture and fills in
 * the name, real sales count, price and praise rate, and sends taps on the whole row to the base
 * adapter's item click listener with the position and bean.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.mine.bean.CollectionGoodsBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 我的收藏-商品
 */
public class CollectionGoodsAdapter extends AFinalRecyclerViewAdapter<CollectionGoodsBean> {


    public CollectionGoodsAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params while the RecyclerView
        // still adds it.
        return new CollectionGoodsViewHolder(mInflater.inflate(R.layout.item_collection_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder creates only this holder type.
        CollectionGoodsViewHolder mHolder = (CollectionGoodsViewHolder) holder;
        mHolder.setContent(getItem(position), position);
    }

    protected class CollectionGoodsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.llyt_give)
        LinearLayout llytGive;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public CollectionGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final CollectionGoodsBean mBean, final int position) {
            // The picture value is turned into a full URL by NetUrlUtils.createPhotoUrl, and
            // ic_default_wide is passed as the default image resource.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText(mBean.getGoodsName() + "");
            // The sales count here comes from getRealSales, placed after the fixed label.
            tvSaleNum.setText("销量 " + mBean.getRealSales());
            tvPrice.setText(ArithUtils.saveSecond(mBean.getPrice()) + "");
            tvEvaluate.setText(ArithUtils.saveSecond(mBean.getHighPraiseRate()) + "%好评");

            // The listener is replaced on each bind, so a recycled row reports the position and
            // bean it was last bound with.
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
