package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

/**
 * Binds the withdrawal holder's three fields to their layout views.
 */
public class WithdrawDetailAdapter$IntegralViewHolder_ViewBinding implements Unbinder {
  private WithdrawDetailAdapter.IntegralViewHolder target;

  public WithdrawDetailAdapter$IntegralViewHolder_ViewBinding(
      WithdrawDetailAdapter.IntegralViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the layout no longer has these ids.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailAdapter.IntegralViewHolder target = this.target;
    // Guards against a second unbind after the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
