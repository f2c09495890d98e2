/*
 * Shows FootBean goods records as rows with picture, name, sales, price, praise rate and date, and
 * reports taps back to the owner. The base adapter inflates item_foot into a FootViewHolder and
 * binds each position through setContent. setContent installs two click listeners: the delete
 * button calls the OnDeleteClick set through setmOnDeleteClick, and the llytRecycle area calls the
 * base class's item listener. setItemDelete removes a row by index from the backing list and
 * redraws every row.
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
import com.ixvera.haidao.ui.mine.bean.FootBean;
import com.ixvera.haidao.utils.ArithUtils;

public class FootAdapter extends AFinalRecyclerViewAdapter<FootBean> {
    /**
     * Stays null until setmOnDeleteClick is called; delete taps are ignored until then.
     */
    private OnDeleteClick mOnDeleteClick;


    public FootAdapter(Activity activity) {
        super(activity);
    }


    public void setmOnDeleteClick(OnDeleteClick mOnDeleteClick) {
        this.mOnDeleteClick = mOnDeleteClick;
    }

    /**
     * position must be within getList(), or remove throws IndexOutOfBoundsException.
     * notifyDataSetChanged rebinds the rows, so the listeners capture their new positions. For
     * example, after index 1 of 3 is removed, the former index 2 rebinds with position 1.
     */
    public void setItemDelete(int position) {
        getList().remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        FootViewHolder footBeanViewHolder = (FootViewHolder) holder;
        footBeanViewHolder.setContent(getItem(position), position);
    }

    protected class FootViewHolder extends BaseRecyclerViewHolder {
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
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.llyt_recycle)
        LinearLayout llytRecycle;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(FootBean mBean, final int position) {
            // NetUrlUtils turns the stored picture path into a full URL, and ic_default_wide is
            // passed along as the default image resource.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText("" + mBean.getGoodsName());
            tvSaleNum.setText("销量 " + mBean.getSales());
            // saveSecond formats both the price and the praise rate; the rate then gets the "%好评"
            // label appended.
            tvPrice.setText("" + ArithUtils.saveSecond( mBean.getPrice()));
            tvEvaluate.setText(ArithUtils.saveSecond(mBean.getHighPraiseRate()) + "%好评");
            tvDate.setText(mBean.getCreateTime());
            // Listeners are set again on every bind because holders are reused, so mBean and
            // position always belong to the latest bind.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap with no delete listener set does nothing.
                    if (mOnDeleteClick != null) {
                        mOnDeleteClick.onDelete(mBean, position);
                    }
                }
            });
            llytRecycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mOnItemClickListener comes from the base adapter; only the llytRecycle area
                    // reports item clicks, passing the tapped view, the position and the bean.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });

        }


    }

    public interface OnDeleteClick {
        /**
         * position is the adapter position of the row whose delete button was tapped.
         */
        void onDelete(FootBean bean, int position);
    }


}
