/*
 * Wires ShopFragment to its layout: the constructor looks up each view in source, stores it in the
 * fragment's fields and routes clicks on the four tabs to onViewClicked, and unbind reverses this.
 * The four clickable views are also kept here, so that unbind can detach their listeners after the
 * fragment's fields are nulled. unbind may run only once after construction.
 */
package com.ixvera.haidao.ui.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats the bindings as already released.
     */
    private ShopFragment target;

    private View tvSearchView;
    private View tvPriceView;
    private View tvSaleView;
    private View tvEvaluateView;

    /**
     * findRequiredView and its typed variants throw when an id is absent from source, so a layout
     * lacking any of these views fails here rather than later.
     */
    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rlvFirst = Utils.findRequiredViewAsType(source, R.id.rlv_first, "field 'rlvFirst'", RecyclerView.class);
        // The rlv_classify id feeds the rlvSecond field, which holds the goods list.
        target.rlvSecond = Utils.findRequiredViewAsType(source, R.id.rlv_classify, "field 'rlvSecond'", RecyclerView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        // Reused for each clickable view, so that it can be stored in a field and also given a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after another, so rapid
        // taps on a tab reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        tvPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        tvSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
        target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        tvEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
        target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.rlvFirst = null;
        target.rlvSecond = null;
        target.viewTop = null;
        target.tvSearch = null;
        target.tvPrice = null;
        target.tvSale = null;
        target.tvEvaluate = null;
        target.ivPrice = null;
        target.ivSale = null;
        target.ivEvaluate = null;
        target.refreshLayout = null;
        target.llytNoData = null;

        // Removing the listeners stops these views from reaching the fragment through their click
        // handlers.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvSaleView.setOnClickListener(null);
        tvSaleView = null;
        tvEvaluateView.setOnClickListener(null);
        tvEvaluateView = null;
    }
}
