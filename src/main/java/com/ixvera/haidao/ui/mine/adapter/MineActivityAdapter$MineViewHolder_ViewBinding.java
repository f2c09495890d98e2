/*
 * Connects a MineViewHolder to its icon, title and count views: ButterKnife.bind in the holder's
 * constructor builds it, the constructor fills the three fields, and unbind nulls them.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class MineActivityAdapter$MineViewHolder_ViewBinding implements Unbinder {
  private MineActivityAdapter.MineViewHolder target;

  public MineActivityAdapter$MineViewHolder_ViewBinding(MineActivityAdapter.MineViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks the id or the view is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineActivityAdapter.MineViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvNum = null;
  }
}
