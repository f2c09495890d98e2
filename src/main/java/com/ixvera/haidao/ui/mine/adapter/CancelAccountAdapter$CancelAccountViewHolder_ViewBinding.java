/*
 * Attaches the three view fields of the cancel-reason row holder to views in its row and clears
 * them on unbind. ButterKnife.bind in the holder constructor finds this class by the holder's
 * binary name plus _ViewBinding.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class CancelAccountAdapter$CancelAccountViewHolder_ViewBinding implements Unbinder {
  private CancelAccountAdapter.CancelAccountViewHolder target;

  public CancelAccountAdapter$CancelAccountViewHolder_ViewBinding(CancelAccountAdapter.CancelAccountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds another view type there.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelAccountAdapter.CancelAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.ll_item = null;
  }
}
