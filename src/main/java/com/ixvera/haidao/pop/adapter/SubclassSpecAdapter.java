/*
 * Shows the values of one spec group as tappable labels, styled by stock and selection state. Each
 * bound row reports taps to the inherited mOnItemClickListener with its position and bean. In this
 * document, GoodsSpecAdapter creates this adapter and sets that listener.
 */
package com.ixvera.haidao.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.pop.bean.SubClassSpecBean;

public class SubclassSpecAdapter extends AFinalRecyclerViewAdapter<SubClassSpecBean> {

    public SubclassSpecAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SubclassSpecViewHolder(mInflater.inflate(R.layout.item_subclass_spec, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SubclassSpecViewHolder viewHolder = (SubclassSpecViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class SubclassSpecViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_spec)
        TextView tvSpec;

        public SubclassSpecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Picks one of three looks. Out of stock gives a grey background, white text and a
         * disabled label. In stock and selected gives a theme border and theme text. In stock and
         * unselected gives a light border and dark text. Every branch sets both the background and
         * the text color, so a recycled view is fully restyled.
         */
        private void setContent(SubClassSpecBean mBean, int position) {
            tvSpec.setText("" + mBean.getSpec_value_name());
            if (!mBean.isStock()) {
                tvSpec.setBackgroundResource(R.drawable.shape_16radius_999999);
                tvSpec.setTextColor(mContext.getResources().getColor(R.color.white));
                tvSpec.setEnabled(false);
            } else {
                // Enabled is set explicitly because a recycled view may have been disabled by an
                // earlier out-of-stock item.
                tvSpec.setEnabled(true);
                if (mBean.isSelect()) {
                    tvSpec.setBackgroundResource(R.drawable.shape_16radius_16border_theme);
                    tvSpec.setTextColor(mContext.getResources().getColor(R.color.theme));
                } else {
                    tvSpec.setBackgroundResource(R.drawable.shape_16radius_16border_bfbfbf);
                    tvSpec.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }
            }


            // The listener is replaced on each bind so it carries this row's position and bean.
            // With no listener set, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });
        }
    }
}
