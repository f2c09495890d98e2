/*
 * Connects a WithdrawViewHolder to its row: tv_price fills tvMoney, tv_status fills tvStatus and
 * tv_date fills tvTime, and unbind clears all three.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class WithdrawDetailAdapter$WithdrawViewHolder_ViewBinding implements Unbinder {
  private WithdrawDetailAdapter.WithdrawViewHolder target;

  public WithdrawDetailAdapter$WithdrawViewHolder_ViewBinding(
      WithdrawDetailAdapter.WithdrawViewHolder target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailAdapter.WithdrawViewHolder target = this.target;
    // A second unbind call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views.
    target.tvMoney = null;
    target.tvStatus = null;
    target.tvTime = null;
  }
}
