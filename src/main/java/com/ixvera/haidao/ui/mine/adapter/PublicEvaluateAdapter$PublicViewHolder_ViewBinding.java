/*
 * Looks up each view of a review row by id inside the given root view and stores it in the
 * matching field of the row holder. unbind then clears the holder's fields. The constructor fills
 * the holder, and unbind may run only once after it, since a second call finds the target null and
 * throws.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRatingBar;

public class PublicEvaluateAdapter$PublicViewHolder_ViewBinding implements Unbinder {
  private PublicEvaluateAdapter.PublicViewHolder target;

  public PublicEvaluateAdapter$PublicViewHolder_ViewBinding(
      PublicEvaluateAdapter.PublicViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type. The
    // quoted field name appears in that failure message, and a failure leaves the holder partly
    // filled.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicEvaluateAdapter.PublicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields so that any later unbind call throws instead of
    // repeating the clearing.
    this.target = null;

    target.ivImg = null;
    target.cvImg = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvGoodsPrice = null;
    target.tvNumber = null;
    target.ratingbar = null;
    target.edtContent = null;
    target.tvContentNumber = null;
  }
}
