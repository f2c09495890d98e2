/*
 * Binds the nine annotated view fields of TimeLootingFragment to views in the inflated layout, and
 * clears them again. The constructor does every lookup at once. unbind sets the same fields to
 * null and drops the target, so a binding can be cleared only once.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeLootingFragment_ViewBinding implements Unbinder {
  private TimeLootingFragment target;

  public TimeLootingFragment_ViewBinding(TimeLootingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name goes into that error message.
    target.rlvClassify = Utils.findRequiredViewAsType(source, R.id.rlv_classify, "field 'rlvClassify'", RecyclerView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llytTime = Utils.findRequiredViewAsType(source, R.id.llyt_time, "field 'llytTime'", LinearLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvLimit = Utils.findRequiredViewAsType(source, R.id.rlv_limit, "field 'rlvLimit'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'tvMillisecond'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLootingFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the old view hierarchy be released even if the fragment
    // object stays alive.
    target.rlvClassify = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llytTime = null;
    target.llytNoData = null;
    target.rlvLimit = null;
    target.refreshLayout = null;
    target.tvMillisecond = null;
  }
}
