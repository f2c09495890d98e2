/*
 * Lists fishing halls from FishDetailBean items. For each row it loads the hall picture from a URL
 * built by NetUrlUtils, writes the name and address, and formats the distance with ArithUtils
 * between the 距 and 公里 labels. Taps go to the base adapter's item click listener with the row's
 * position and bean.
 */
package com.ixvera.haidao.ui.home.adapter;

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
import com.ixvera.haidao.ui.home.bean.FishDetailBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 附近的海钓堂适配器: picture, hall name, address and distance per row.
 */
public class HomeFishAdapter extends AFinalRecyclerViewAdapter<FishDetailBean> {

    public HomeFishAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new FishViewHolder(mInflater.inflate(R.layout.item_home_fish, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((FishViewHolder) holder).setContent(getItem(position), position);
    }

    protected class FishViewHolder extends BaseRecyclerViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvAddress;
        TextView tvDistance;

        public FishViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
        }

        private void setContent(final FishDetailBean mBean, final int position) {
            // The image path from the bean is first turned into a full URL; ic_default_wide is
            // passed to ImageUtils as the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getImg()), ivImg, mContext, R.mipmap.ic_default_wide);
            // Name and address are joined onto an empty string, so a null value shows as the text
            // null.
            tvTitle.setText("" + mBean.getShopName());
            tvAddress.setText("" + mBean.getDetailsAddress());
            // The distance arrives as numeric text and goes unchanged to ArithUtils.saveSecond, so
            // the number shown is whatever that helper returns.
            tvDistance.setText("距" + ArithUtils.saveSecond(mBean.getDistance()) + "公里");
            // Set again on each bind so the captured position and bean belong to the row as it is
            // now, not to the item a recycled row held earlier.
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
