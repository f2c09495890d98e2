/*
 * Looks up the views MineFragment uses in its inflated layout and stores them in the fragment's
 * fields. It sends clicks on nine of them to the fragment's single onViewClicked method, which
 * must tell them apart by the View it receives. All lookups run in the constructor, so a layout
 * missing any listed id, or holding a view of another type under one, fails at bind time rather
 * than on first use. unbind reverses the work by nulling the fragment's view fields and detaching
 * every click listener, and it may run only once per binding.
 */
package com.ixvera.haidao.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released and makes a second
     * unbind throw.
     */
    private MineFragment target;

    /**
     * Clickable views are also kept here as plain View references, so unbind can still reach them
     * to remove their listeners after it has nulled the fragment's own fields.
     */
    private View ivSettingView;
    private View llytInfoView;
    private View rlytPayView;
    private View tvAllOrderView;
    private View rlytDeliverView;
    private View rlytDriverView;
    private View rlytEvaluateView;
    private View rlytCompleteView;
    private View ivCodeView;

    /**
     * source must be the root of the layout inflated for target; every id below is searched for
     * under it, and each required lookup throws IllegalStateException if the id is absent.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        // The description string is used only in the exception text when the id is missing, which
        // is why it names both the field and the click method that need this view.
        View view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView, so one lookup serves both
        // the typed field and the untyped listener wiring below.
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        ivSettingView = view;
        // DebouncingOnClickListener drops a further click that arrives while a previous one in the
        // same frame is still being handled, so a quick double tap delivers only one
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same handler with itself as v, so the fragment
                // has to branch on v's id to know which one was tapped.
                target.onViewClicked(v);
            }
        });
        // Views that only display data are found and cast in one call and get no listener.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The local variable view is reused for each clickable view; its value is copied into the
        // matching xxxView field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.llyt_info, "field 'llytInfo' and method 'onViewClicked'");
        target.llytInfo = Utils.castView(view, R.id.llyt_info, "field 'llytInfo'", LinearLayout.class);
        llytInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlytTop = Utils.findRequiredViewAsType(source, R.id.rlyt_top, "field 'rlytTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        tvAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_pay, "field 'rlytPay' and method 'onViewClicked'");
        target.rlytPay = Utils.castView(view, R.id.rlyt_pay, "field 'rlytPay'", RelativeLayout.class);
        rlytPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
        target.tvDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_deliver_num, "field 'tvDeliverNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_deliver, "field 'rlytDeliver' and method 'onViewClicked'");
        target.rlytDeliver = Utils.castView(view, R.id.rlyt_deliver, "field 'rlytDeliver'", RelativeLayout.class);
        rlytDeliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvDriverNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_num, "field 'tvDriverNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_driver, "field 'rlytDriver' and method 'onViewClicked'");
        target.rlytDriver = Utils.castView(view, R.id.rlyt_driver, "field 'rlytDriver'", RelativeLayout.class);
        rlytDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_evaluate, "field 'rlytEvaluate' and method 'onViewClicked'");
        target.rlytEvaluate = Utils.castView(view, R.id.rlyt_evaluate, "field 'rlytEvaluate'", RelativeLayout.class);
        rlytEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_complete, "field 'rlytComplete' and method 'onViewClicked'");
        target.rlytComplete = Utils.castView(view, R.id.rlyt_complete, "field 'rlytComplete'", RelativeLayout.class);
        rlytCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both lists must be CustomRecyclerView in the layout; a plain RecyclerView under these
        // ids fails the type check and throws.
        target.rlvActivity = Utils.findRequiredViewAsType(source, R.id.rlv_activity, "field 'rlvActivity'", CustomRecyclerView.class);
        target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        ivCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run at most once per binding; a second call finds target null and throws instead of
     * silently doing nothing.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released before any field is touched.
        this.target = null;

        // Nulling the fragment's view fields stops it from holding views of a layout that is being
        // torn down.
        target.viewTop = null;
        target.ivSetting = null;
        target.ivHeader = null;
        target.tvName = null;
        target.llytInfo = null;
        target.rlytTop = null;
        target.tvAllOrder = null;
        target.tvPay = null;
        target.tvPayNum = null;
        target.rlytPay = null;
        target.tvDeliver = null;
        target.tvDeliverNum = null;
        target.rlytDeliver = null;
        target.tvDriver = null;
        target.tvDriverNum = null;
        target.rlytDriver = null;
        target.tvEvaluate = null;
        target.tvEvaluateNum = null;
        target.rlytEvaluate = null;
        target.tvComplete = null;
        target.tvCompleteNum = null;
        target.rlytComplete = null;
        target.rlvActivity = null;
        target.rlvGoods = null;
        target.refreshLayout = null;
        target.ivCode = null;

        // Each anonymous listener captured the constructor's target parameter, not this.target, so
        // the views would keep referencing the fragment through it; clearing the listener cuts
        // that link, and a tap after unbind reaches no handler.
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        llytInfoView.setOnClickListener(null);
        llytInfoView = null;
        tvAllOrderView.setOnClickListener(null);
        tvAllOrderView = null;
        rlytPayView.setOnClickListener(null);
        rlytPayView = null;
        rlytDeliverView.setOnClickListener(null);
        rlytDeliverView = null;
        rlytDriverView.setOnClickListener(null);
        rlytDriverView = null;
        rlytEvaluateView.setOnClickListener(null);
        rlytEvaluateView = null;
        rlytCompleteView.setOnClickListener(null);
        rlytCompleteView = null;
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
    }
}
