/*
 * Binds TicketListActivity's seven annotated view fields to views in its layout, and clears them
 * again. The one-argument constructor searches from the window's decor view; the two-argument one
 * searches the given root. Each match is cast to its field's type, and the lookup fails if an id
 * is absent. unbind sets every field back to null and may be called only once.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketListActivity_ViewBinding implements Unbinder {
  private TicketListActivity target;

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target) {
    // The decor view is the window's top view, so every view placed by setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is declared as a plain View, so it is looked up without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.ivBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytNoData = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
