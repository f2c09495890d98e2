/*
 * Connects each view field of the area-hot row holder to its view in the row, and releases them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding and runs this constructor, so the fields are set before any
 * setContent call.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class AreaHotAdapter$AreaHotViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private AreaHotAdapter.AreaHotViewHolder target;

  public AreaHotAdapter$AreaHotViewHolder_ViewBinding(AreaHotAdapter.AreaHotViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, so the
    // row layout must define all nine ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.llytGive = Utils.findRequiredViewAsType(source, R.id.llyt_give, "field 'llytGive'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaHotAdapter.AreaHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated unbind hits the exception above instead of
    // nulling an already cleared holder.
    this.target = null;

    target.ivImg = null;
    target.cvImg = null;
    target.tvTitle = null;
    target.tvEvaluate = null;
    target.llytGive = null;
    target.ivCar = null;
    target.tvPrice = null;
    target.llytMoney = null;
    target.tvSaleNum = null;
  }
}
