/*
 * Shows a list of GoodsPartsBean items; each row has a picture, name, spec text, price and a
 * quantity counter with plus and minus buttons. onCreateCustomerViewHolder inflates
 * item_goods_parts, and onBindCustomerViewHolder passes the item and its position to
 * PartsViewHolder.setContent. The counter buttons change the quantity stored on the bean itself
 * and then redraw the whole list. The chosen quantities therefore live in the adapter's data, not
 * in the views.
 */
package com.ixvera.haidao.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.pop.bean.GoodsPartsBean;
import com.ixvera.haidao.utils.ArithUtils;

public class GoodsPartsAdapter extends AFinalRecyclerViewAdapter<GoodsPartsBean> {


    public GoodsPartsAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new PartsViewHolder(mInflater.inflate(R.layout.item_goods_parts, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast matches because onCreateCustomerViewHolder here returns PartsViewHolder.
        PartsViewHolder viewHolder = (PartsViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class PartsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.llyt_number)
        LinearLayout llytNumber;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public PartsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching view binding class;
            // the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Redraws every view from the bean on each bind and replaces both click listeners. A
         * recycled holder therefore doesn't keep listeners that point at the bean it showed
         * before.
         */
        private void setContent(GoodsPartsBean mBean, int position) {
            // The picture field is turned into a full URL by NetUrlUtils before loading, and
            // R.mipmap.ic_default_pic is passed as the default image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_pic);
            // Concatenating with "" converts the value to text and shows a null name as "null"
            // instead of throwing.
            tvName.setText("" + mBean.getGoodsName());
            tvSpec.setText("" + mBean.getSkuName());
            tvNumber.setText("" + mBean.getNumber());
            // The price text is the ¥ sign followed by the result of ArithUtils.saveSecond for the
            // price.
            tvPrice.setText("¥" + ArithUtils.saveSecond(mBean.getPrice()));
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The increment is refused only when the count exactly equals the stock. With
                    // stock 3, counts 0, 1 and 2 can go up; at 3 a toast is shown and the count
                    // stays 3.
                    if (mBean.getNumber() == mBean.getStock()) {
                        ToastUtils.show(mActivity, "库存不足");
                        return;
                    } else {
                        mBean.setNumber(mBean.getNumber() + 1);
                    }

                    // notifyDataSetChanged rebinds every visible row, and that rebind is how
                    // tvNumber shows the new count.
                    notifyDataSetChanged();
                }
            });
            ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A count of 0 blocks further decrements, so this button never takes it below
                    // zero.
                    if (mBean.getNumber() == 0) {
                        return;
                    } else {
                        mBean.setNumber(mBean.getNumber() - 1);
                    }

                    notifyDataSetChanged();
                }
            });
        }
    }
}
