/*
 * Shows ExchangeGoodsBean items in a RecyclerView. The base adapter asks for a holder, which is
 * inflated from item_exchange_goods and bound by ButterKnife. Each position is then bound by
 * fetching its bean and filling in the image, name and price. Row taps go to the base class's item
 * listener with the position and bean.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.ExchangeGoodsBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.widget.CustomImageView;

public class ExchangeGoodsAdapter extends AFinalRecyclerViewAdapter<ExchangeGoodsBean> {

    public ExchangeGoodsAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // while the RecyclerView attaches it itself.
        return new ExchangeGoodsViewHolder(mInflater.inflate(R.layout.item_exchange_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((ExchangeGoodsViewHolder) viewHolder).setContent(getItem(position), position);
    }

    protected class ExchangeGoodsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        CustomImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ExchangeGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final ExchangeGoodsBean mBean, final int position) {
            // The wide default mipmap is passed as the fallback for a missing or failed picture.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText("" + mBean.getGoodsName());
            // The price goes through ArithUtils.saveSecond before display, and the "" +
            // concatenation turns any result into text, including a null as the text null.
            tvPrice.setText("" + ArithUtils.saveSecond(mBean.getPrice()));
            //item点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is assigned to the adapter from outside, so it can still be
                    // null when a row is tapped, and then the tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
