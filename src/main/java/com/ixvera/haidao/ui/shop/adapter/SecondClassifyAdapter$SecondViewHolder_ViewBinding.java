/*
 * Binds the image and title views of a second-level category cell to SecondViewHolder fields and
 * nulls both on unbind. iv_img must be a CustomImageView and tv_title a TextView, or the
 * constructor fails. A second call to unbind throws because target is already null.
 */
package com.ixvera.haidao.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomImageView;

public class SecondClassifyAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private SecondClassifyAdapter.SecondViewHolder target;

  public SecondClassifyAdapter$SecondViewHolder_ViewBinding(SecondClassifyAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondClassifyAdapter.SecondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which marks this binding as used so a second unbind is caught.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
  }
}
