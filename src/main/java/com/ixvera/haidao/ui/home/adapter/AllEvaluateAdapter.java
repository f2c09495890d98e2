/*
 * Binds each review to a row showing the reviewer's avatar and name, a five-character star rating,
 * the time, the spec name and the text, and reports row taps to the listener set on the adapter.
 * onCreateCustomerViewHolder inflates the row layout. onBindCustomerViewHolder then hands the item
 * at that position to the holder's setContent, which fills in the views.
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
import com.ixvera.haidao.ui.home.bean.EvaluateBean;

/**
 * 评价列表适配器: avatar, nickname, stars, time, spec and text of each review.
 */
public class AllEvaluateAdapter extends AFinalRecyclerViewAdapter<EvaluateBean> {

    public AllEvaluateAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(mInflater.inflate(R.layout.item_all_evaluate, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((EvaluateViewHolder) holder).setContent(getItem(position), position);
    }

    protected class EvaluateViewHolder extends BaseRecyclerViewHolder {
        ImageView ivHeader;
        TextView tvName;
        TextView tvStar;
        TextView tvTime;
        TextView tvSpec;
        TextView tvContent;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStar = itemView.findViewById(R.id.tv_star);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSpec = itemView.findViewById(R.id.tv_spec);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        private void setContent(final EvaluateBean mBean, final int position) {
            // The avatar URL is built from the head picture path, with the default header image
            // passed for the image loader to use.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeadPic()), ivHeader, mContext, R.mipmap.ic_default_header);
            // Joining to an empty string shows a missing nickname as "null", while the fields
            // below fall back to an empty string.
            tvName.setText("" + mBean.getNickName());
            // Five stars, the first getStar() of them filled.
            StringBuilder star = new StringBuilder();
            // For example, getStar() of 3 gives ★★★☆☆; a value of 0 or less gives five empty
            // stars, and 5 or more gives five filled ones.
            for (int i = 0; i < 5; i++) {
                star.append(i < mBean.getStar() ? "★" : "☆");
            }
            tvStar.setText(star.toString());
            tvTime.setText(mBean.getCreateTime() == null ? "" : mBean.getCreateTime());
            tvSpec.setText(mBean.getSkuName() == null ? "" : mBean.getSkuName());
            tvContent.setText(mBean.getContent() == null ? "" : mBean.getContent());
            // The listener is set again on every bind, so it captures this row's current bean and
            // position rather than those of the row it was recycled from.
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
