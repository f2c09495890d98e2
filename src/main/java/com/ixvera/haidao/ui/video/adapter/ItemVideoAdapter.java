/*
 * Binds ItemVideoBean rows into a RecyclerView grid cell that shows a picture, a name and a price.
 * The base adapter calls onCreateCustomerViewHolder to inflate a cell and onBindCustomerViewHolder
 * to fill it. Binding casts the holder to VideoViewHolder and passes it the bean at that position,
 * and a tap on the cell is forwarded with that same position and bean.
 */
package com.ixvera.haidao.ui.video.adapter;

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
import com.ixvera.haidao.ui.video.bean.ItemVideoBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 视频商品适配器 (two-column grid cell: picture, name, price; row taps go to the item click listener)
 */
public class ItemVideoAdapter extends AFinalRecyclerViewAdapter<ItemVideoBean> {

    public ItemVideoAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; the parent is
        // passed so the layout's own size params are applied.
        return new VideoViewHolder(mInflater.inflate(R.layout.item_video_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VideoViewHolder) holder).setContent(getItem(position), position);
    }

    protected class VideoViewHolder extends BaseRecyclerViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvPrice;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        private void setContent(final ItemVideoBean mBean, final int position) {
            // The picture field is turned into a full URL first, and R.mipmap.ic_default_wide is
            // passed as the default image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText("" + mBean.getGoodsName());
            // The price always gets two decimals, e.g. "12.5" shows as "¥12.50" and an empty or
            // non-numeric price as "¥0.00".
            tvPrice.setText("¥" + ArithUtils.saveSecond(mBean.getPrice()));
            // A new listener is set on every bind so that it captures this bind's position and
            // bean, and a recycled cell never reports its earlier item; with no listener set, a
            // tap does nothing.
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
