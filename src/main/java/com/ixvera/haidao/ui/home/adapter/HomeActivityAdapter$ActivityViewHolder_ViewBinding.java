/*
 * Binds the title and image of a home activity row into ActivityViewHolder and clears them on
 * unbind. Both lookups are required, so the row layout must contain tv_title and iv_img. unbind
 * throws if it is called a second time.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class HomeActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private HomeActivityAdapter.ActivityViewHolder target;

  public HomeActivityAdapter$ActivityViewHolder_ViewBinding(HomeActivityAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivityAdapter.ActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
  }
}
