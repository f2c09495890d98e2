/*
 * Connects a LogisticsViewHolder to its row views: ButterKnife.bind in the holder's constructor
 * builds it, the constructor sets the five holder fields from the row layout, and unbind nulls
 * them once.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class LogisticsAdapter$LogisticsViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.LogisticsViewHolder target;

  public LogisticsAdapter$LogisticsViewHolder_ViewBinding(LogisticsAdapter.LogisticsViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    // The two line views are looked up without a type cast because the holder keeps them as plain
    // View.
    target.bottomLine = Utils.findRequiredView(source, R.id.view_line, "field 'bottomLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.topLine = Utils.findRequiredView(source, R.id.view_line_top, "field 'topLine'");
  }

  @Override
  public void unbind() {
    LogisticsAdapter.LogisticsViewHolder target = this.target;
    // A second unbind fails here since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivDot = null;
    target.bottomLine = null;
    target.tvContent = null;
    target.topLine = null;
  }
}
