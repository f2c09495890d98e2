/*
 * Fills PlayMoneyActivity's view fields from views found under a root view, and forwards clicks on
 * the WeChat, Alipay, submit and offline views to its single onViewClicked, which tells them apart
 * by view id. unbind clears the fields and the four listeners, and it may run only once; a second
 * call throws.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class PlayMoneyActivity_ViewBinding implements Unbinder {
    private PlayMoneyActivity target;
    private View viewWx;
    private View viewAlipay;
    private View viewSubmit;
    private View viewOffline;

    public PlayMoneyActivity_ViewBinding(PlayMoneyActivity target) {
        // The window's decor view is the search root, so the activity must already have its
        // content view set when this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public PlayMoneyActivity_ViewBinding(PlayMoneyActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the field name in its message if the id is missing or
        // the view has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        View view;
        // One lookup serves both the field and the click target, so the error text names both, and
        // a missing id shows up against either use.
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        // The view is kept separately so unbind can clear its listener after tvWx itself has been
        // set to null.
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
        target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        // Debouncing ignores a second click in the same frame, so a fast double tap on submit does
        // not run payOrder twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
        target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        viewOffline = view;
        // The offline row gets a listener even while it is hidden, so it responds as soon as
        // getData makes it visible.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        PlayMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.ivBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.tvWx = null;
        target.tvAlipay = null;
        target.tvSubmit = null;
        target.tvOffline = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so
        // these views stop holding it.
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewOffline.setOnClickListener(null);
        viewOffline = null;
    }
}
