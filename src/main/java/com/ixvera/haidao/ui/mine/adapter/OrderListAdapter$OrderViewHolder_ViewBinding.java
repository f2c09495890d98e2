/*
 * Looks up each view of an order row by its id inside the given root view and stores it in the
 * matching field of the row holder, then clears those fields again on unbind. The constructor
 * fills the holder, and unbind may run once after it: a second call finds the target already null
 * and throws.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderViewHolder target;

  public OrderListAdapter$OrderViewHolder_ViewBinding(OrderListAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the inflated layout or the view has
    // another type. The quoted field name is what its error message reports.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", CustomRecyclerView.class);
    target.tvNumPrice = Utils.findRequiredViewAsType(source, R.id.tv_num_price, "field 'tvNumPrice'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.OrderViewHolder target = this.target;
    // Nulling the stored target before clearing the fields is what turns a repeated unbind into an
    // IllegalStateException instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvOrderNum = null;
    target.rlvGoods = null;
    target.tvNumPrice = null;
    target.tvRefund = null;
    target.tvDetail = null;
    target.tvPurchase = null;
    target.tvPay = null;
  }
}
