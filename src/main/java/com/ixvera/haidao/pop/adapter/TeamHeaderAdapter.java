/*
 * Shows team member avatars from TeamHeaderBean items as circular images.
 * onCreateCustomerViewHolder inflates item_team_header, and onBindCustomerViewHolder passes each
 * item to TeamHeaderViewHolder.setContent. setContent chooses between the bundled default avatar
 * and a remote picture.
 */
package com.ixvera.haidao.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.pop.bean.TeamHeaderBean;

public class TeamHeaderAdapter extends AFinalRecyclerViewAdapter<TeamHeaderBean> {


    public TeamHeaderAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TeamHeaderViewHolder(mInflater.inflate(R.layout.item_team_header, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        TeamHeaderViewHolder viewHolder = (TeamHeaderViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class TeamHeaderViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_header)
        CircleImageView ivHeader;

        public TeamHeaderViewHolder(View itemView) {
            super(itemView);
            // The binding must happen here in the constructor, because setContent uses ivHeader.
            ButterKnife.bind(this, itemView);
        }


        /**
         * An empty head picture path shows R.mipmap.ic_default_header directly, with no network
         * load. Otherwise the path is turned into a full URL and loaded, with the same default
         * image passed in. Both branches set the image, so a recycled holder is redrawn for its
         * new item.
         */
        private void setContent(TeamHeaderBean mBean, int position) {
            if (StringUtils.isEmpty(mBean.getHeadPic())) {
                ivHeader.setImageResource(R.mipmap.ic_default_header);
            } else {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeadPic()), ivHeader, mContext, R.mipmap.ic_default_header);
            }
        }
    }
}
