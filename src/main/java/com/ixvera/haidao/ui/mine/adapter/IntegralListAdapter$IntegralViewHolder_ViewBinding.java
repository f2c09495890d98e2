/*
 * Looks up the three text views of an integral list row by id in source, assigns them to the
 * IntegralViewHolder fields, and clears them again in unbind.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class IntegralListAdapter$IntegralViewHolder_ViewBinding implements Unbinder {
  private IntegralListAdapter.IntegralViewHolder target;

  @UiThread
  public IntegralListAdapter$IntegralViewHolder_ViewBinding(
      IntegralListAdapter.IntegralViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view there that is not a TextView, makes the constructor fail at once.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.IntegralViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
