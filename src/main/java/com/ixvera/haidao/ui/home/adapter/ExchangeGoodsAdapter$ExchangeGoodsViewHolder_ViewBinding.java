/*
 * Binds the three views of an exchange-goods row into the holder's fields and clears them again.
 * The constructor looks up each view by id inside the row view. unbind may run once, after which
 * the holder no longer points at those views.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomImageView;

public class ExchangeGoodsAdapter$ExchangeGoodsViewHolder_ViewBinding implements Unbinder {
  private ExchangeGoodsAdapter.ExchangeGoodsViewHolder target;

  public ExchangeGoodsAdapter$ExchangeGoodsViewHolder_ViewBinding(ExchangeGoodsAdapter.ExchangeGoodsViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeGoodsAdapter.ExchangeGoodsViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
