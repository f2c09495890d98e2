/*
 * Connects the twelve views of a FootAdapter row to FootViewHolder fields. The constructor finds
 * each view by id in source and checks its class. unbind drops every reference and may run only
 * once.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class FootAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private FootAdapter.FootViewHolder target;

  @UiThread
  public FootAdapter$FootViewHolder_ViewBinding(FootAdapter.FootViewHolder target, View source) {
    // target is kept so unbind can reach the same holder later; it is the only state this object
    // holds.
    this.target = target;

    // Each lookup fails immediately if the id is absent from source or the view has another class.
    // The item layout must therefore contain all twelve ids with matching widget types, including
    // the camel-case btnDelete id.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.llytGive = Utils.findRequiredViewAsType(source, R.id.llyt_give, "field 'llytGive'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.llytRecycle = Utils.findRequiredViewAsType(source, R.id.llyt_recycle, "field 'llytRecycle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it before clearing the views makes a repeated call
    // throw instead of running twice.
    FootAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to a view field through the holder yields null until it is bound
    // again.
    target.ivImg = null;
    target.cvImg = null;
    target.tvTitle = null;
    target.tvEvaluate = null;
    target.llytGive = null;
    target.ivCar = null;
    target.tvPrice = null;
    target.llytMoney = null;
    target.tvSaleNum = null;
    target.tvDate = null;
    target.btnDelete = null;
    target.llytRecycle = null;
  }
}
