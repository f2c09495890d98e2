/*
 * Shows SearchFindBean items as one-line title rows and passes taps to the click listener kept by
 * the base adapter. The base adapter calls onCreateCustomerViewHolder to inflate a row and wrap it
 * in a FindViewHolder. It then calls onBindCustomerViewHolder to fill that holder from the item at
 * a position.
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

public class SearchFindAdapter extends AFinalRecyclerViewAdapter<SearchFindBean> {
    public SearchFindAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the inflated row comes back unattached and the RecyclerView
        // adds it itself; parent only supplies layout params.
        return new FindViewHolder(mInflater.inflate(R.layout.item_search_find, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((FindViewHolder) holder).setContent(getItem(position), position);
    }

    protected class FindViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public FindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final SearchFindBean mBean, final int position) {
            // Joining with an empty string turns a null keyword into the text "null" rather than
            // failing.
            tvTitle.setText(mBean.getKeyword()+"");
            // Each bind replaces the row's listener, so a recycled row reports its new item and
            // not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still gets taps;
                    // the position passed is the one captured when the row was bound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
