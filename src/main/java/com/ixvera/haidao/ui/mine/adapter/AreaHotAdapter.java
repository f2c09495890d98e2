/*
 * Shows area hot-selling goods as RecyclerView rows. The base adapter asks for a holder, which
 * inflates item_area_hot and binds its views through ButterKnife. It then asks for a bind, which
 * passes the item at that position to the holder's setContent. setContent fills in the picture,
 * name, sales, price and praise rate, and sends taps on the whole row to the item click listener
 * held by the base adapter, together with the position and bean.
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
import com.ixvera.haidao.ui.mine.bean.AreaHotBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 区域热销商品
 */
public class AreaHotAdapter extends AFinalRecyclerViewAdapter<AreaHotBean> {


    public AreaHotAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row takes the parent's layout
        // params while the RecyclerView still decides when to add it.
        return new AreaHotViewHolder(mInflater.inflate(R.layout.item_area_hot, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This cast holds because onCreateCustomerViewHolder creates only this holder type.
        AreaHotViewHolder mHolder = (AreaHotViewHolder) holder;
        mHolder.setContent(getItem(position), position);
    }

    protected class AreaHotViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.llyt_give)
        LinearLayout llytGive;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.llyt_money)
        LinearLayout llytMoney;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;

        public AreaHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final AreaHotBean mBean, final int position) {
            // The bean's picture value goes through NetUrlUtils.createPhotoUrl before loading, and
            // ic_default_wide is passed as the default image resource.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText(mBean.getGoodsName() + "");
            tvSaleNum.setText("销量 " + mBean.getSales());
            tvPrice.setText(ArithUtils.saveSecond(mBean.getPrice()) + "");
            // The praise-rate value passes through ArithUtils.saveSecond, and the suffix is
            // appended as fixed text.
            tvEvaluate.setText(ArithUtils.saveSecond(mBean.getHighPraiseRate()) + "%好评");

            // A new listener is set on each bind and replaces the previous one, so a recycled row
            // reports the position and bean it was last bound with.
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
