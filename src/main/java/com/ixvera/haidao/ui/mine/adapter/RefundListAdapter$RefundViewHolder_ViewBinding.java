/*
 * Links the six views of a refund-list row to its holder's fields and releases them again. The
 * constructor requires each id to exist in source with the expected class, including the nested
 * goods list. unbind clears the holder reference first and then each field, and any repeat call
 * throws.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class RefundListAdapter$RefundViewHolder_ViewBinding implements Unbinder {
  private RefundListAdapter.RefundViewHolder target;

  public RefundListAdapter$RefundViewHolder_ViewBinding(RefundListAdapter.RefundViewHolder target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The goods list is looked up as CustomRecyclerView, so the layout must declare that class for
    // this id.
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", CustomRecyclerView.class);
    target.tvNumPrice = Utils.findRequiredViewAsType(source, R.id.tv_num_price, "field 'tvNumPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundListAdapter.RefundViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvOrderNum = null;
    target.rlvGoods = null;
    target.tvNumPrice = null;
    target.tvDelete = null;
    target.tvDetail = null;
  }
}
