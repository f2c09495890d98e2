/*
 * Connects each view field of a GoodsPartsAdapter.PartsViewHolder to a child of the row view it
 * was inflated from, and clears those fields again on unbind. The constructor looks up eight views
 * by resource id and casts each to the field's widget type. unbind nulls the same eight fields and
 * can succeed once per binding.
 */
package com.ixvera.haidao.pop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class GoodsPartsAdapter$PartsViewHolder_ViewBinding implements Unbinder {
  private GoodsPartsAdapter.PartsViewHolder target;

  public GoodsPartsAdapter$PartsViewHolder_ViewBinding(GoodsPartsAdapter.PartsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType throws an exception if the id is missing
    // from the row layout or the view has another type, and the message uses the quoted field
    // description.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llytNumber = Utils.findRequiredViewAsType(source, R.id.llyt_number, "field 'llytNumber'", LinearLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsPartsAdapter.PartsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivReduce = null;
    target.tvNumber = null;
    target.ivAdd = null;
    target.llytNumber = null;
    target.tvSpec = null;
    target.tvPrice = null;
  }
}
