/*
 * Looks up the sixteen views of one shopping-cart row inside a given root view and stores each one
 * in the matching field of a CarAdapter.CarViewHolder. The constructor does every lookup at once,
 * so the holder ends up with all fields filled or the constructor throws. unbind reverses this by
 * clearing every field, and it may run only once per binding.
 */
package com.ixvera.haidao.ui.car.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class CarAdapter$CarViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CarAdapter.CarViewHolder target;

  public CarAdapter$CarViewHolder_ViewBinding(CarAdapter.CarViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing under source, or the view is not of the given
    // class, ButterKnife throws, and the quoted field name appears in that error.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvLlytNum = Utils.findRequiredViewAsType(source, R.id.tv_llyt_num, "field 'tvLlytNum'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnTop = Utils.findRequiredViewAsType(source, R.id.btnTop, "field 'btnTop'", Button.class);
    target.btnUnRead = Utils.findRequiredViewAsType(source, R.id.btnUnRead, "field 'btnUnRead'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeMenuLayout.class);
    target.llytItem = Utils.findRequiredViewAsType(source, R.id.llyt_item, "field 'llytItem'", LinearLayout.class);
    target.ivSaleOut = Utils.findRequiredViewAsType(source, R.id.iv_sale_out, "field 'ivSaleOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarAdapter.CarViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    // Setting each field to null drops the holder's references to the row views.
    target.ivSelect = null;
    target.ivImg = null;
    target.cvImg = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvReduce = null;
    target.tvNumber = null;
    target.tvAdd = null;
    target.tvLlytNum = null;
    target.tvPrice = null;
    target.btnTop = null;
    target.btnUnRead = null;
    target.btnDelete = null;
    target.sml = null;
    target.llytItem = null;
    target.ivSaleOut = null;
  }
}
