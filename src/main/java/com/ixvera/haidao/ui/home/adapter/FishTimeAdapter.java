/*
 * Shows selectable time slots. Each bind reads the bean's select flag and paints the time cell
 * either with a theme-coloured border and text plus a check mark, or with a grey border and dark
 * text and the mark hidden. The flag is only read here, so the owner of the click listener must
 * set it and refresh the rows. Taps reach the base class's item listener with the position and
 * bean.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.FishTimeBean;

public class FishTimeAdapter extends AFinalRecyclerViewAdapter<FishTimeBean> {

    public FishTimeAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(mInflater.inflate(R.layout.item_fish_time, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((TimeViewHolder) viewHolder).setContent(getItem(position), position);
    }

    protected class TimeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final FishTimeBean mBean, final int position) {
            // Every view property is set in both branches, because a recycled holder would
            // otherwise keep the selected look from an earlier row.
            if (mBean.isSelect()) {
                ivSelect.setVisibility(View.VISIBLE);
                tvTime.setBackgroundResource(R.drawable.shape_4radius_4border_theme);
                // Resources.getColor(int) resolves the colour without applying a theme.
                tvTime.setTextColor(mContext.getResources().getColor(R.color.theme));
            } else {
                ivSelect.setVisibility(View.GONE);
                tvTime.setBackgroundResource(R.drawable.shape_4radius_4border_eeeeee);
                tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
            // The "" + prefix turns a null time into the text null.
            tvTime.setText("" + mBean.getTime());
            //item点击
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
