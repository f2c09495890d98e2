/*
 * Binds the nested second-level list of a first-level category row to
 * ExchangeClassifyViewHolder.rlvSecond and nulls it on unbind. The lookup fails when the binding
 * is built if rlv_second is missing or is not a CustomRecyclerView, and a second unbind throws.
 */
package com.ixvera.haidao.ui.shop.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class FirstClassifyAdapter$ExchangeClassifyViewHolder_ViewBinding implements Unbinder {
  private FirstClassifyAdapter.ExchangeClassifyViewHolder target;

  public FirstClassifyAdapter$ExchangeClassifyViewHolder_ViewBinding(
      FirstClassifyAdapter.ExchangeClassifyViewHolder target, View source) {
    this.target = target;

    target.rlvSecond = Utils.findRequiredViewAsType(source, R.id.rlv_second, "field 'rlvSecond'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    FirstClassifyAdapter.ExchangeClassifyViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSecond = null;
  }
}
