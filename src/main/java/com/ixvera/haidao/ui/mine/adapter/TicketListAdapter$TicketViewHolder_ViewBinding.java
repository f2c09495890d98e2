/*
 * Connects a TicketViewHolder to the seven views of a ticket row: the constructor looks each one
 * up by id into the matching field, and unbind clears them. A layout missing any of these ids, or
 * holding a different view type under one, fails when the binding is built.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class TicketListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private TicketListAdapter.TicketViewHolder target;

  public TicketListAdapter$TicketViewHolder_ViewBinding(TicketListAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPurchaseName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_name, "field 'tvPurchaseName'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketListAdapter.TicketViewHolder target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no references to the row's views.
    target.tvPrice = null;
    target.llytPrice = null;
    target.tvName = null;
    target.tvPurchaseName = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
