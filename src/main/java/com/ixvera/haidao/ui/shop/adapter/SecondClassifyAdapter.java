/*
 * Shows second-level shop categories as cells with a name and a picture. Each bind sets the title,
 * loads the picture from the address built by NetUrlUtils.createPhotoUrl, and installs a click
 * listener that passes the view, position and bean to the adapter's item click listener.
 * FirstClassifyAdapter sets that listener to open the category screen for the tapped child.
 */
package com.ixvera.haidao.ui.shop.adapter;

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
import com.ixvera.haidao.ui.shop.bean.SecondClassifyBean;
import com.ixvera.haidao.widget.CustomImageView;

/**
 * @function 商城二级分类
 */

public class SecondClassifyAdapter extends AFinalRecyclerViewAdapter<SecondClassifyBean> {

    public SecondClassifyAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SecondViewHolder(mInflater.inflate(R.layout.item_second_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SecondViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SecondViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        CustomImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public SecondViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final SecondClassifyBean mBean,final int position) {
            // Concatenating with "" shows a null category name as "null" instead of throwing.
            tvTitle.setText(mBean.getCategoryName() +"");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getCategoryPic()),ivImg,mContext,R.mipmap.ic_default_wide);
            // Each bind installs a new listener that captures the current bean and position,
            // replacing the one a recycled cell held; clicks do nothing while no item listener is
            // set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
        }
    }
}
