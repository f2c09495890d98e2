/*
 * Attaches the six view fields of the discount row holder to views in its row and clears them on
 * unbind. ButterKnife.bind in the holder constructor finds this class by the holder's binary name
 * plus _ViewBinding.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class DiscountAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.DiscountViewHolder target;

  public DiscountAdapter$DiscountViewHolder_ViewBinding(DiscountAdapter.DiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountAdapter.DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.tvMoney = null;
    target.llytMoney = null;
    target.tvReceiver = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLast = null;
  }
}
