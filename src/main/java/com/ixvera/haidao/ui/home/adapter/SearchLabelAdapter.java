/*
 * Shows SearchLabelBean entries as label chips from their search name and passes taps to the click
 * listener kept by the base adapter. The base adapter calls onCreateCustomerViewHolder to wrap an
 * inflated item_search_label row in a SearchLabelViewHolder. It then calls
 * onBindCustomerViewHolder, which casts the holder back and fills it from the item at that
 * position.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.SearchLabelBean;

public class SearchLabelAdapter extends AFinalRecyclerViewAdapter<SearchLabelBean> {
    public SearchLabelAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; parent only supplies layout params and the RecyclerView attaches
        // the row itself.
        return new SearchLabelViewHolder(mInflater.inflate(R.layout.item_search_label, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SearchLabelViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SearchLabelViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_label)
        TextView tvLabel;

        public SearchLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final SearchLabelBean mBean, final int position) {
            // Joining with an empty string shows a null search name as the text "null".
            tvLabel.setText(mBean.getSearch_name()+"");
            // A new listener replaces the old one on every bind, so a recycled chip reports its
            // current bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time; position and bean are the ones captured at
                    // bind.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
