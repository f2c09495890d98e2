/*
 * Connects a TeamViewHolder to the six views of a team row: the round avatar, go button, follow
 * count, countdown time, content layout and name. The constructor stores each found view in the
 * holder, and unbind drops them all along with the holder link.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;

public class TeamListAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private TeamListAdapter.TeamViewHolder target;

  @UiThread
  public TeamListAdapter$TeamViewHolder_ViewBinding(TeamListAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; ivHeader
    // must be a CircleImageView. A missing id or a wrong type throws, with that field named in the
    // message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'llytContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListAdapter.TeamViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null; the holder's mTimerUtil is not touched by unbinding.
    target.ivHeader = null;
    target.tvGo = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.llytContent = null;
    target.tvName = null;
  }
}
