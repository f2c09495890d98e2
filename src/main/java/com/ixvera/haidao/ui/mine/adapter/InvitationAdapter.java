/*
 * Shows a list of invitation records, one row per InvitationBean. The base adapter calls
 * onCreateCustomerViewHolder to inflate item_invitation and wrap it in an InvitationViewHolder. It
 * then calls onBindCustomerViewHolder, which fetches the bean at that position and passes it to
 * the holder's setContent to fill the avatar, name, phone and time views.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.mine.bean.InvitationBean;

public class InvitationAdapter extends AFinalRecyclerViewAdapter<InvitationBean> {
    public InvitationAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the RecyclerView attaches the row itself.
        return new InvitationViewHolder(mInflater.inflate(R.layout.item_invitation, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((InvitationViewHolder) holder).setContent(getItem(position), position);
    }

    protected class InvitationViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public InvitationViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(InvitationBean bean, int position) {
            // The avatar path is turned into a full URL first, and ic_default_header is handed to
            // the loader as the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
            tvTitle.setText("" + bean.getNickName());
            // The phone number is shown after a fixed label prefix.
            tvPhone.setText( "联系方式：" + bean.getMobile());
            tvTime.setText("" + bean.getCreateTime());
        }
    }
}
