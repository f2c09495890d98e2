/*
 * Connects an OrderGoodsViewHolder to the seven views of an order goods row: ButterKnife.bind in
 * the holder's constructor creates it, its constructor fills the holder fields from the row
 * layout, and unbind clears them so the holder no longer references the views.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class OrderGoodsAdapter$OrderGoodsViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsAdapter.OrderGoodsViewHolder target;

  public OrderGoodsAdapter$OrderGoodsViewHolder_ViewBinding(
      OrderGoodsAdapter.OrderGoodsViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Each lookup throws when the id is absent or the view has another class, so item_order_goods
    // must keep all these ids with matching types, including the CardView around the image.
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsAdapter.OrderGoodsViewHolder target = this.target;
    // A repeated unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.cvImg = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvGoodsPrice = null;
    target.tvNumber = null;
    target.tvCancel = null;
  }
}
