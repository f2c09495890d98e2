/*
 * Shows goods search results as rows in a RecyclerView on top of AFinalRecyclerViewAdapter, using
 * its inherited inflater, item lookup and item click listener. onCreateCustomerViewHolder inflates
 * item_classify_goods into a ResultViewHolder, whose views ButterKnife binds in its constructor.
 * onBindCustomerViewHolder applies the cart icon flag, then calls setContent with the item at that
 * position. A bean without a goods id is drawn as a "no data" row rather than a product.
 */
package com.ixvera.haidao.ui.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.SearchResultBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * @function 商品Adapter
 */

public class ClassifyGoodsAdapter extends AFinalRecyclerViewAdapter<SearchResultBean> {
    /**
     * When true, each row's cart icon is hidden; it is set only by the constructors.
     */
    boolean hiddenIvCar;
    public ClassifyGoodsAdapter(Activity mActivity) {
        // The one-argument form leaves the cart icon shown.
        this(mActivity, false);
    }

    public ClassifyGoodsAdapter(Activity mActivity, boolean hiddenIvCar) {
        super(mActivity);
        this.hiddenIvCar = hiddenIvCar;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(mInflater.inflate(R.layout.item_classify_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The icon is only ever hidden here, never shown again; this holds because the flag cannot
        // change after construction.
        if (hiddenIvCar) {
            ((ResultViewHolder)holder).ivCar.setVisibility(View.GONE);
        }
        ((ResultViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ResultViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_give_number)
        TextView tvGiveNumber;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_no_data)
        TextView noData;
        @BindView(R.id.relative_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.view_line)
        View viewLine;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final SearchResultBean mBean, final int position) {
            // A null goods id marks a placeholder row: the "no data" text shows, the product
            // layout and divider are removed, and the click listener is cleared so a recycled
            // holder cannot still report an earlier product.
            if (mBean.getGoodsId() == null ) {
                noData.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                noData.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                // INVISIBLE hides the divider but keeps its space, unlike GONE in the placeholder
                // branch.
                viewLine.setVisibility(View.INVISIBLE);
                // The stored picture path is passed through NetUrlUtils.createPhotoUrl before
                // loading into ivImg, with ic_default_wide given as the default image.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);

                // Concatenating with "" shows a null name as the text "null" instead of throwing.
                tvTitle.setText(mBean.getGoodsName() + "");
                tvSaleNum.setText("销量 " + mBean.getSales() );
                // Price and praise rate both go through ArithUtils.saveSecond; the rate then gets
                // the "%好评" suffix.
                tvPrice.setText(ArithUtils.saveSecond( mBean.getPrice() )+ "");
                tvGiveNumber.setText("赠送鱼票" + mBean.getGiveTicket());
                tvEvaluate.setText(ArithUtils.saveSecond(mBean.getHighPraiseRate()) + "%好评");

                // A new listener is made on every bind and captures this bean and position, so a
                // click reports what this row shows now; nothing happens if no item click listener
                // is set.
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
}
