/*
 * Connects the tvSpec field of a SubclassSpecAdapter.SubclassSpecViewHolder to the row's tv_spec
 * TextView and clears it on unbind.
 */
package com.ixvera.haidao.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class SubclassSpecAdapter$SubclassSpecViewHolder_ViewBinding implements Unbinder {
  private SubclassSpecAdapter.SubclassSpecViewHolder target;

  public SubclassSpecAdapter$SubclassSpecViewHolder_ViewBinding(
      SubclassSpecAdapter.SubclassSpecViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row has no TextView with this id.
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  public void unbind() {
    SubclassSpecAdapter.SubclassSpecViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpec = null;
  }
}
