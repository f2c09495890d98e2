/*
 * Shows purchase records in a RecyclerView, one row per record, and passes delete and row taps
 * back to the owner. The base adapter calls onCreateCustomerViewHolder to inflate a row and
 * onBindCustomerViewHolder to fill it. setContent then writes the record's picture, name, sales,
 * price, rating and date into the views bound in the holder's constructor. Delete taps go to the
 * listener set through setmOnDeleteClick and row taps go to the base adapter's item listener. Both
 * listeners are read at click time, so a listener set after binding still takes effect.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ixvera.haidao.ui.mine.bean.PurchaseRecordBean;
import com.ixvera.haidao.utils.ArithUtils;

public class PurchaseRecordAdapter extends AFinalRecyclerViewAdapter<PurchaseRecordBean> {

    public PurchaseRecordAdapter(Activity context) {
        super(context);
    }

    /**
     * Null until set; a delete tap with no listener does nothing.
     */
    private OnDeleteClick mOnDeleteClick;

    public void setmOnDeleteClick(OnDeleteClick mOnDeleteClick) {
        this.mOnDeleteClick = mOnDeleteClick;
    }

    public interface OnDeleteClick {
        void onDelete(PurchaseRecordBean data, int position);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, while attachToRoot false leaves
        // attaching the row to the RecyclerView.
        return new PurchaseRecordViewHolder(mInflater.inflate(R.layout.item_area_hot_new
                , parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        PurchaseRecordViewHolder viewHolder = (PurchaseRecordViewHolder) holder;
        // The cast relies on onCreateCustomerViewHolder returning a PurchaseRecordViewHolder.
        viewHolder.setContent(getItem(position), position);
    }

    protected class PurchaseRecordViewHolder extends BaseRecyclerViewHolder{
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
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.llyt_recycle)
        LinearLayout llytRecycle;

        public PurchaseRecordViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(PurchaseRecordBean mBean , int position){
            // Visibility is set on every bind because a recycled row keeps whatever state the
            // previous record left on it.
            tvBuy.setVisibility(View.VISIBLE);
            ivCar.setVisibility(View.GONE);
            // The stored picture path is turned into a full URL before loading, and a default wide
            // image resource is passed along with it.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than throwing.
            tvTitle.setText(mBean.getGoodsName() + "");
            tvSaleNum.setText("销量 " + mBean.getSales());
            tvPrice.setText(ArithUtils.saveSecond(mBean.getPrice()) + "");
            // The rating gets the same number formatting as the price, followed by a percent
            // label.
            tvEvaluate.setText(ArithUtils.saveSecond(mBean.getHighPraiseRate())+ "%好评");
            tvDate.setText(mBean.getCreateTime() + "");
            // A new listener is installed on each bind and captures this record and its position
            // at bind time; the position is not updated if items move without a rebind.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnDeleteClick != null) mOnDeleteClick.onDelete(mBean, position);
                }
            });
            llytRecycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the llytRecycle area, not the whole item view, reports the item click.
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position, mBean);
                }
            });
        }
    }
}
