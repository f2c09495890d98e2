/*
 * Shows one image per item from a list of path strings. Each bound row turns its path into a full
 * address with NetUrlUtils.createPhotoUrl and loads it through ImageUtils.getPic, passing the
 * ic_default_pic mipmap along. A row tap passes the position and the raw path to the base
 * adapter's item listener, if one is set.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;

/**
 * 图片网格（退货凭证等），每项一个图片路径
 */
public class PhotoAdapter extends AFinalRecyclerViewAdapter<String> {

    public PhotoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(mInflater.inflate(R.layout.item_mine_photo, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PhotoViewHolder) holder).setContent(getItem(position), position);
    }

    protected class PhotoViewHolder extends BaseRecyclerViewHolder {
        ImageView ivImg;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }

        private void setContent(final String path, final int position) {
            // The stored path is converted on every bind; the item list itself never holds the
            // full address.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(path), ivImg, mContext, R.mipmap.ic_default_pic);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The listener gets the raw path, not the built address, so a receiver that
                    // wants to load the image must call createPhotoUrl itself.
                    mOnItemClickListener.onItemClick(v, position, path);
                }
            });
        }
    }
}
