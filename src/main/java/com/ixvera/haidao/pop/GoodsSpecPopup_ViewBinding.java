/*
 * Fills GoodsSpecPopup's view fields from its inflated view and clears them again. The constructor
 * looks up each id in source and casts it to the field's type; unbind sets the same fields to null
 * and refuses a second call.
 */
package com.ixvera.haidao.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

/**
 * Binds GoodsSpecPopup's views from the inflated pop_goods_spec view. The popup sets its
 * click listeners itself. Every lookup is required.
 */
public class GoodsSpecPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private GoodsSpecPopup target;

  public GoodsSpecPopup_ViewBinding(GoodsSpecPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type, and the quoted field name is used in that message.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
    target.llytButton = Utils.findRequiredViewAsType(source, R.id.llyt_button, "field 'llytButton'", LinearLayout.class);
    // rvSpec and rlvParts are only found here; their adapters and layout managers must be set by
    // the popup.
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.rlytNumber = Utils.findRequiredViewAsType(source, R.id.rlyt_number, "field 'rlytNumber'", RelativeLayout.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    // ivImg2 is a separate view from ivImg, bound to its own id.
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvParts = Utils.findRequiredViewAsType(source, R.id.tv_parts, "field 'tvParts'", TextView.class);
    target.rlvParts = Utils.findRequiredViewAsType(source, R.id.rlv_parts, "field 'rlvParts'", RecyclerView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPartNone = Utils.findRequiredViewAsType(source, R.id.tv_part_none, "field 'tvPartNone'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSpecPopup target = this.target;
    // The target is taken into a local and the field is cleared first, so a second unbind throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set to null here, one to one, so the popup stops
    // holding the view tree. A field added in one place must be added to the other as well.
    target.ivCancel = null;
    target.ivImg = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.tvStock = null;
    target.tvSelectSpec = null;
    target.llytButton = null;
    target.rvSpec = null;
    target.rlytNumber = null;
    target.ivReduce = null;
    target.tvNumber = null;
    target.ivAdd = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.tvAddCar = null;
    target.ivImg2 = null;
    target.tvParts = null;
    target.rlvParts = null;
    target.tvSpec = null;
    target.tvPartNone = null;
  }
}
