/*
 * Connects PaySuccessActivity's view fields to views found under a root view, and sends clicks on
 * the watch-order and next views to its onViewClicked. The constructors fill the fields and attach
 * the listeners, and unbind reverses both steps. unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;
    private View viewWatchOrder;
    private View viewNext;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type, so a field is never quietly left null.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        View view;
        // One lookup serves both the field and the click target, which is why the error text names
        // both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_watch_order, "field 'tvWatchOrder' and method 'onViewClicked'");
        target.tvWatchOrder = Utils.castView(view, R.id.tv_watch_order, "field 'tvWatchOrder'", TextView.class);
        // The clickable view is also kept in its own field, so unbind can remove its listener
        // after the activity's field has been cleared.
        viewWatchOrder = view;
        // The debouncing listener ignores a second click that arrives in the same frame as the
        // first, so a fast double tap does not open the order detail twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // Calling unbind twice is treated as misuse and throws, rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that any repeated call fails at the check above.
        this.target = null;

        target.ivBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.tvWatchOrder = null;
        target.tvNext = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so
        // these views stop holding it.
        viewWatchOrder.setOnClickListener(null);
        viewWatchOrder = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
