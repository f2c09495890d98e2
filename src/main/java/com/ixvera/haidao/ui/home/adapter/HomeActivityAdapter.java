/*
 * Lists home-page activities. Each row shows the bean's name and its picture, loaded from the URL
 * built by NetUrlUtils.createPhotoUrl, with ic_home_limit as the fallback image. Holders come from
 * item_home_activity and are bound by ButterKnife. Row taps go to the base class's item listener
 * with the position and bean.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.HomeActivityBean;

public class HomeActivityAdapter extends AFinalRecyclerViewAdapter<HomeActivityBean> {

    public HomeActivityAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new ActivityViewHolder(mInflater.inflate(R.layout.item_home_activity, parent, false));
    }

    /**
     * The cast matches onCreateCustomerViewHolder here, which returns an ActivityViewHolder for
     * every view type.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((ActivityViewHolder) viewHolder).setContent(getItem(position), position);
    }

    protected class ActivityViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final HomeActivityBean mBean, final int position) {
            tvTitle.setText("" + mBean.getName());
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getImage()), ivImg, mContext, R.mipmap.ic_home_limit);
            //item点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap on the row does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
