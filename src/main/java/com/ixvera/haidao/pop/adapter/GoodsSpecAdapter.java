/*
 * Lists the spec groups of a product. Each row shows a group title and a nested, flow-laid-out
 * list of that group's values, which SubclassSpecAdapter handles. A tap on a value travels from
 * SubclassSpecAdapter's item listener to the OnSpecOnclick callback registered through
 * setmOnSpecOnclick. The callback receives the group position, the value position and the group
 * bean. The callback can be set before or after rows bind, because the listener reads the field at
 * tap time.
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
import com.ixvera.haidao.pop.bean.GoodsSpecBean;
import com.ixvera.haidao.pop.bean.SubClassSpecBean;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.ixvera.haidao.widget.FlowLayoutManager;

public class GoodsSpecAdapter extends AFinalRecyclerViewAdapter<GoodsSpecBean> {
    /**
     * Read when a value is tapped; while it is null, taps are ignored.
     */
    private OnSpecOnclick mOnSpecOnclick;
    /**
     * Overwritten on every row bind, so it refers to the nested adapter of the most recently bound
     * row.
     */
    private SubclassSpecAdapter mSubclassSpecAdapter;

    public GoodsSpecAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GoodsSpecViewHolder(mInflater.inflate(R.layout.item_goods_spec, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        GoodsSpecViewHolder viewHolder = (GoodsSpecViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class GoodsSpecViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_subclass_spec)
        CustomRecyclerView rvSubclassSpec;

        public GoodsSpecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Each bind builds a new FlowLayoutManager and SubclassSpecAdapter for the nested list and
         * fills it from this group's values. A recycled row therefore shows only its current
         * group.
         */
        private void setContent(GoodsSpecBean mBean, int position) {
            tvTitle.setText("" + mBean.getSpec_name());
            FlowLayoutManager manager = new FlowLayoutManager();
            rvSubclassSpec.setLayoutManager(manager);
            mSubclassSpecAdapter = new SubclassSpecAdapter(mActivity);
            rvSubclassSpec.setAdapter(mSubclassSpecAdapter);
            rvSubclassSpec.setFocusable(false);
            mSubclassSpecAdapter.refreshList(mBean.getValue());
            mSubclassSpecAdapter.setOnItemClickListener(new OnItemClickListener<SubClassSpecBean>() {
                @Override
                public void onItemClick(View v, int subclassPosition, SubClassSpecBean bean) {
                    if (mOnSpecOnclick != null) {
                        // position is the group row captured at bind time and subclassPosition is
                        // the tapped value's index. The SubClassSpecBean argument is not
                        // forwarded; the caller receives the group bean instead.
                        mOnSpecOnclick.setOnclick(position, subclassPosition, mBean);
                    }
                }

                @Override
                public void onItemLongClick(View view, int subclassPosition, SubClassSpecBean bean) {

                }
            });
        }
    }

    public void setmOnSpecOnclick(OnSpecOnclick mOnSpecOnclick) {
        this.mOnSpecOnclick = mOnSpecOnclick;
    }

    /**
     * Receives spec taps: specPosition is the group row and subclassPosition is the value within
     * that group.
     */
    public interface OnSpecOnclick{
        void setOnclick(int specPosition,int subclassPosition,GoodsSpecBean dataBean);
    }
}
