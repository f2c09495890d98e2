/*
 * Binds the zoomable image view of a goods-photo row into GoodsViewHolder and releases it on
 * unbind. The lookup is required and checked against SubsamplingScaleImageView, and a second
 * unbind throws.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class GoodsPhotoAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsPhotoAdapter.GoodsViewHolder target;

  public GoodsPhotoAdapter$GoodsViewHolder_ViewBinding(GoodsPhotoAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // The type check fails at bind time if iv_img is declared in the layout as a different view
    // class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    GoodsPhotoAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
