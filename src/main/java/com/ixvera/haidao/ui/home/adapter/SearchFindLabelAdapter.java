/*
 * Shows SearchFindBean keywords as label chips, using the item_search_label row layout, and passes
 * taps to the click listener kept by the base adapter. The base adapter calls
 * onCreateCustomerViewHolder to build a SearchLabelViewHolder around an inflated row. It then
 * calls onBindCustomerViewHolder, which casts the holder back and fills it from the item at that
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
import com.ixvera.haidao.ui.home.bean.SearchFindBean;

public class SearchFindLabelAdapter extends AFinalRecyclerViewAdapter<SearchFindBean> {
    public SearchFindLabelAdapter(Activity mActivity) {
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

        private void setContent(final SearchFindBean mBean, final int position) {
            // Joining with an empty string shows a null keyword as the text "null".
            tvLabel.setText(mBean.getKeyword()+"");
            // Setting the listener on each bind replaces the old one, so a recycled chip reports
            // its current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up when tapped, so one set after binding still works;
                    // position is the value at bind time.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
