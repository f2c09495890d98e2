/*
 * Shows shopping-cart entries in a RecyclerView, one CarBean per row, and passes row actions back
 * to the caller. Each row is inflated from item_car, its views are found through ButterKnife in
 * CarViewHolder, and setContent fills them on every bind. The quantity buttons, the quantity text,
 * the delete button and the image report through an OnCarNumberChange set with
 * setmCarNumberChange. A tap on the row body goes to the inherited item-click listener. Nothing
 * here changes a bean, so callers must update the data and refresh the list themselves.
 */
package com.ixvera.haidao.ui.car.adapter;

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
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.car.bean.CarBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class CarAdapter extends AFinalRecyclerViewAdapter<CarBean> {


    public CarAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        return new CarViewHolder(mInflater.inflate(R.layout.item_car, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder in this class creates only CarViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CarViewHolder) holder).setContent(getItem(position), position);
    }

    protected class CarViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_llyt_num)
        LinearLayout tvLlytNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btnTop)
        Button btnTop;
        @BindView(R.id.btnUnRead)
        Button btnUnRead;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.sml)
        SwipeMenuLayout sml;
        @BindView(R.id.llyt_item)
        LinearLayout llytItem;
        @BindView(R.id.iv_sale_out)
        ImageView ivSaleOut;

        public CarViewHolder(View view) {
            super(view);
            // Fills the annotated fields below from this row's view. A missing or mistyped id
            // makes this throw.
            ButterKnife.bind(this, view);
        }


        /**
         * Runs on every bind, so it resets every view and replaces every listener. A recycled row
         * therefore keeps no state or callbacks from the item it showed before. The listeners
         * capture mBean and the position as they were at bind time.
         */
        private void setContent(CarBean mBean, int position) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            // Concatenating with "" turns a null value into the text "null" instead of throwing.
            tvTitle.setText(mBean.getGoodsName() + "");
            tvPrice.setText("" + mBean.getPrice());
            tvSpec.setText("" + mBean.getSkuName());
            tvNumber.setText(mBean.getNum() + "");
            // An isShow of "2" marks the item as off sale. It shows the sold-out overlay here and
            // blocks the three quantity controls below, which then only show a toast.
            if ("2".equals(mBean.getIsShow())) {
                ivSaleOut.setVisibility(View.VISIBLE);
            } else {
                ivSaleOut.setVisibility(View.GONE);
            }
            // The minus control reports onChange with isAdd false. The listener decides the new
            // quantity, because nothing here changes num.
            tvReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(mBean.getIsShow())) {
                        ToastUtils.show(mContext, "商品已下架");
                    } else {
                        if (mCarNumberChange != null) {
                            mCarNumberChange.onChange(false, mBean, position);
                        }

                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(mBean.getIsShow())) {
                        ToastUtils.show(mContext, "商品已下架");
                    } else {
                        if (mCarNumberChange != null) {
                            mCarNumberChange.onChange(true, mBean, position);
                        }
                    }
                }
            });
            // Tapping the number asks the listener for direct entry through onChangeNum, rather
            // than a step of one.
            tvNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(mBean.getIsShow())) {
                        ToastUtils.show(mContext, "商品已下架");
                    } else {
                        if (mCarNumberChange != null) {
                            mCarNumberChange.onChangeNum(mBean, position);
                        }
                    }
                }
            });

            // The check icon only mirrors isSelect. No listener is set on it here, so toggling
            // selection is left to other code.
            if (mBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_address_select);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_address_no);

            }
            sml.computeScroll();
            // Delete and image taps are not blocked for items with isShow "2", unlike the quantity
            // controls.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCarNumberChange != null) {
                        mCarNumberChange.onDelete(mBean, position);
                    }
                }
            });
            // A tap on the row body goes to the inherited item listener, with this position and
            // bean.
            llytItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCarNumberChange != null) {
                        mCarNumberChange.onImageClick(mBean);
                    }
                }
            });
        }


    }

    public interface OnCarNumberChange {
        /**
         * isAdd is true from the plus control and false from the minus control. position is the
         * adapter position at bind time.
         */
        void onChange(boolean isAdd ,CarBean carBean, int position);

        void onChangeNum(CarBean carBean, int position);

        void onDelete(CarBean mBean, int position);

        void onImageClick(CarBean mBean);
    }

    /**
     * Null until setmCarNumberChange is called. Every use above checks for null first, so taps are
     * ignored when no listener is set.
     */
    private OnCarNumberChange mCarNumberChange;

    public void setmCarNumberChange(OnCarNumberChange carNumberChange) {
        mCarNumberChange = carNumberChange;
    }
}
