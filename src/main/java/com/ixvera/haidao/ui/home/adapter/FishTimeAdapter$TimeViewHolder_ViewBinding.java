/*
 * Binds the time label and selection mark of a fishing-time row into TimeViewHolder and clears
 * both on unbind, which may run only once.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class FishTimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private FishTimeAdapter.TimeViewHolder target;

  public FishTimeAdapter$TimeViewHolder_ViewBinding(FishTimeAdapter.TimeViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the inflated layout must hold tv_time and iv_select.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    FishTimeAdapter.TimeViewHolder target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivSelect = null;
  }
}
