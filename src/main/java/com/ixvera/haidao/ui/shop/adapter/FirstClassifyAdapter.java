/*
 * Lists first-level shop categories, each row holding a three-column grid of its child categories.
 * Binding a row creates a new SecondClassifyAdapter, gives it the bean's children, and routes its
 * item clicks to open ShopClassifyActivity with the tapped child's id in a Bundle under "id". This
 * outer adapter only inflates rows and passes each bean on; all click handling sits in the inner
 * grid.
 */
package com.ixvera.haidao.ui.shop.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.home.bean.ExchangeClassifyBean;
import com.ixvera.haidao.ui.shop.activity.ShopClassifyActivity;
import com.ixvera.haidao.ui.shop.bean.SecondClassifyBean;
import com.ixvera.haidao.widget.CustomRecyclerView;

/**
 * @function 商城一级分类
 */

public class FirstClassifyAdapter extends AFinalRecyclerViewAdapter<ExchangeClassifyBean> {

    public FirstClassifyAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ExchangeClassifyViewHolder(mInflater.inflate(R.layout.item_first_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ExchangeClassifyViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ExchangeClassifyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rlv_second)
        CustomRecyclerView rlvSecond;

        private SecondClassifyAdapter mSecondAdapter;

        public ExchangeClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final ExchangeClassifyBean mBean, int position) {
            // A new layout manager and adapter are set on every bind, so a recycled row drops the
            // previous category's grid instead of reusing it.
            rlvSecond.setLayoutManager(new GridLayoutManager(mContext, 3));
            mSecondAdapter=new SecondClassifyAdapter(mActivity);
            rlvSecond.setAdapter(mSecondAdapter);
            mSecondAdapter.setOnItemClickListener(new OnItemClickListener<SecondClassifyBean>() {
                @Override
                public void onItemClick(View view, int position, SecondClassifyBean data) {
                    Bundle bundle = new Bundle();
                    // The id is stored as a string, so ShopClassifyActivity reads it from the "id"
                    // key as a String.
                    bundle.putString("id", data.getId() + "");

                    MyApplication.openActivity(mContext, ShopClassifyActivity.class,bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, SecondClassifyBean data) {

                }
            });
            // The list is passed last, so the click listener is already in place when the grid's
            // cells bind.
            mSecondAdapter.refreshList(mBean.getChildren());
        }
    }
}
