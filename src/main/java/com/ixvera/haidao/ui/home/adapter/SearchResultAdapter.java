/*
 * Shows SearchResultBean goods as rows with a picture, name, review count, sales count and price,
 * and passes row taps to the click listener kept by the base adapter. The base adapter calls
 * onCreateCustomerViewHolder to wrap an inflated item_search_result row in a ResultViewHolder. It
 * then calls onBindCustomerViewHolder, which casts the holder back and fills every view from the
 * item at that position. cvImg and ivCar are bound but not written during a bind.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class SearchResultAdapter extends AFinalRecyclerViewAdapter<SearchResultBean> {
    public SearchResultAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; parent only supplies layout params and the RecyclerView attaches
        // the row itself.
        return new ResultViewHolder(mInflater.inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ResultViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ResultViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_sale)
        TextView tvSale;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final SearchResultBean mBean, final int position) {
            // The picture field goes through NetUrlUtils.createPhotoUrl to build the address, and
            // ImageUtils.getPic gets the base adapter's context and the default wide image
            // resource to go with it.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            // Joining with an empty string shows a null goods name as the text "null".
            tvTitle.setText(mBean.getGoodsName() + "");
            // tvSaleNum gets the evaluate count and tvSale gets the sales count, each after its
            // own fixed text prefix.
            tvSaleNum.setText("评价 " + mBean.getEvaluateCnt());
            tvSale.setText("销量 " + mBean.getSales());
            // The result of saveSecond is joined with an empty string, so setText always receives
            // a String.
            tvPrice.setText(ArithUtils.saveSecond(mBean.getPrice()) + "");
            // The listener is replaced on every bind, so a recycled row reports its new bean; it
            // is read at tap time and passes the position captured at bind.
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
