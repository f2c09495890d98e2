/*
 * Connects a DiscountViewHolder to the six views of a discount row: the amount and its container,
 * the select icon, title, expiry time and minimum-spend text. The constructor stores each found
 * view in the holder, and unbind drops them all along with the holder link.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class SelectDiscountAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private SelectDiscountAdapter.DiscountViewHolder target;

  @UiThread
  public SelectDiscountAdapter$DiscountViewHolder_ViewBinding(
      SelectDiscountAdapter.DiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; a missing id
    // or a wrong type throws, with that field named in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDiscountAdapter.DiscountViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the holder keeps no views after unbinding.
    target.tvMoney = null;
    target.llytMoney = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLast = null;
  }
}
