/*
 * Connects an InvitationViewHolder to the views inside its row layout: ButterKnife.bind in the
 * holder's constructor creates this binder, whose constructor fills the four holder fields and
 * whose unbind clears them again.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;

public class InvitationAdapter$InvitationViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InvitationAdapter.InvitationViewHolder target;

  public InvitationAdapter$InvitationViewHolder_ViewBinding(
      InvitationAdapter.InvitationViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class, throwing when
    // the view is absent or of another type, so the row layout must contain all four ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationAdapter.InvitationViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvTime = null;
  }
}
