/*
 * Attaches the eight view fields of the collected-goods row holder to views in its row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor locates this class by the holder's
 * binary name plus _ViewBinding and calls this constructor, so the fields are ready before
 * setContent uses them.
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

public class CollectionGoodsAdapter$CollectionGoodsViewHolder_ViewBinding implements Unbinder {
  private CollectionGoodsAdapter.CollectionGoodsViewHolder target;

  public CollectionGoodsAdapter$CollectionGoodsViewHolder_ViewBinding(CollectionGoodsAdapter.CollectionGoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, naming
    // the field in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.llytGive = Utils.findRequiredViewAsType(source, R.id.llyt_give, "field 'llytGive'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionGoodsAdapter.CollectionGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice on
    // the same holder.
    this.target = null;

    target.ivImg = null;
    target.cvImg = null;
    target.tvTitle = null;
    target.tvEvaluate = null;
    target.tvSaleNum = null;
    target.llytGive = null;
    target.ivCar = null;
    target.tvPrice = null;
  }
}
