/*
 * Looks up each view of a goods row by its resource id and stores it in the matching field of a
 * ClassifyGoodsAdapter.ResultViewHolder, then nulls those fields again on unbind. The constructor
 * does every lookup at once, so a layout that lacks any of these ids, or holds one of the wrong
 * view type, fails when the binding is built. unbind may run only once per binding; a second call
 * finds target already cleared and throws.
 */
package com.ixvera.haidao.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class ClassifyGoodsAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the binding as used
   * up.
   */
  private ClassifyGoodsAdapter.ResultViewHolder target;

  public ClassifyGoodsAdapter$ResultViewHolder_ViewBinding(ClassifyGoodsAdapter.ResultViewHolder target,
      View source) {
    this.target = target;

    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_give_number, "field 'tvGiveNumber'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    // viewLine is looked up as a plain View with no type check, matching its View field type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ClassifyGoodsAdapter.ResultViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so this binding no longer holds the holder.
    this.target = null;

    target.cvImg = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvSaleNum = null;
    target.ivCar = null;
    target.tvPrice = null;
    target.tvGiveNumber = null;
    target.tvEvaluate = null;
    target.noData = null;
    target.relativeLayout = null;
    target.viewLine = null;
  }
}
