/*
 * Connects the ivHeader field of a TeamHeaderAdapter.TeamHeaderViewHolder to the row's iv_header
 * CircleImageView and clears it on unbind.
 */
package com.ixvera.haidao.pop.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;

public class TeamHeaderAdapter$TeamHeaderViewHolder_ViewBinding implements Unbinder {
  private TeamHeaderAdapter.TeamHeaderViewHolder target;

  public TeamHeaderAdapter$TeamHeaderViewHolder_ViewBinding(
      TeamHeaderAdapter.TeamHeaderViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if iv_header is missing or is not a CircleImageView.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TeamHeaderAdapter.TeamHeaderViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
  }
}
