/*
 * Wires the four views of a TimeNoticeFragment from its inflated layout into the fragment's
 * fields, and later nulls them again so the fragment holds no view references after unbind.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeNoticeFragment_ViewBinding implements Unbinder {
  private TimeNoticeFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another class, so the
   * layout must contain all four ids.
   */
  public TimeNoticeFragment_ViewBinding(TimeNoticeFragment target, View source) {
    this.target = target;

    target.rlvClassify = Utils.findRequiredViewAsType(source, R.id.rlv_classify, "field 'rlvClassify'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvLimit = Utils.findRequiredViewAsType(source, R.id.rlv_limit, "field 'rlvLimit'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeNoticeFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvClassify = null;
    target.llytNoData = null;
    target.rlvLimit = null;
    target.refreshLayout = null;
  }
}
