/*
 * Connects a ResultViewHolder to the seven views of a search result row: the card, image, title,
 * two count labels, cart icon and price. The constructor stores each found view in the holder, and
 * unbind drops them all along with the holder link.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class SearchResultAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ResultViewHolder target;

  @UiThread
  public SearchResultAdapter$ResultViewHolder_ViewBinding(SearchResultAdapter.ResultViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; a missing id
    // or a wrong type throws, with that field named in the message, so a layout change shows up
    // here on inflation.
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ResultViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the holder keeps no views after unbinding.
    target.cvImg = null;
    target.tvTitle = null;
    target.tvSaleNum = null;
    target.ivCar = null;
    target.tvPrice = null;
    target.ivImg = null;
    target.tvSale = null;
  }
}
