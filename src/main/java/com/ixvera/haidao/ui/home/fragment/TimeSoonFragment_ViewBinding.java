/*
 * Binds the classify list, the empty-data layout, the goods list and the refresh layout of a
 * TimeSoonFragment to its fields by view id, and releases them on unbind.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeSoonFragment_ViewBinding implements Unbinder {
  private TimeSoonFragment target;

  /**
   * Lookups run against the fragment's root view; a missing id or a view of the wrong class throws
   * at once instead of leaving a field null.
   */
  public TimeSoonFragment_ViewBinding(TimeSoonFragment target, View source) {
    this.target = target;

    target.rlvClassify = Utils.findRequiredViewAsType(source, R.id.rlv_classify, "field 'rlvClassify'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvLimit = Utils.findRequiredViewAsType(source, R.id.rlv_limit, "field 'rlvLimit'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeSoonFragment target = this.target;
    // This guards against clearing twice, because after the first unbind target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvClassify = null;
    target.llytNoData = null;
    target.rlvLimit = null;
    target.refreshLayout = null;
  }
}
