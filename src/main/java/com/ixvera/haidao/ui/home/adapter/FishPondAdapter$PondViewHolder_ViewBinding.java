/*
 * Binds the nine views of a fish-pond row into PondViewHolder and clears them on unbind. These are
 * seven text views (one of them the rule link), the item container and the selection mark. Each
 * lookup is required, so a layout missing any of these ids fails when the holder is built rather
 * than on first use.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class FishPondAdapter$PondViewHolder_ViewBinding implements Unbinder {
  private FishPondAdapter.PondViewHolder target;

  /**
   * The source is the inflated row view, so ids are resolved inside that row, not across the whole
   * screen.
   */
  public FishPondAdapter$PondViewHolder_ViewBinding(FishPondAdapter.PondViewHolder target, View source) {
    this.target = target;

    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReleasing = Utils.findRequiredViewAsType(source, R.id.tv_releasing, "field 'tvReleasing'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.llytItem = Utils.findRequiredViewAsType(source, R.id.llyt_item, "field 'llytItem'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    FishPondAdapter.PondViewHolder target = this.target;
    // Nulling target before clearing the fields makes any later unbind throw, so the fields are
    // cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvReleasing = null;
    target.tvReceiver = null;
    target.llytItem = null;
    target.ivSelect = null;
  }
}
