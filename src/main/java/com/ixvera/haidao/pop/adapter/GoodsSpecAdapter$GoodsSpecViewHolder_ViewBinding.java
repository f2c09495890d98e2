/*
 * Attaches the title text and nested CustomRecyclerView fields of a
 * GoodsSpecAdapter.GoodsSpecViewHolder to the row's tv_title and rv_subclass_spec views, and
 * clears both fields on unbind.
 */
package com.ixvera.haidao.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class GoodsSpecAdapter$GoodsSpecViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecAdapter.GoodsSpecViewHolder target;

  public GoodsSpecAdapter$GoodsSpecViewHolder_ViewBinding(
      GoodsSpecAdapter.GoodsSpecViewHolder target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup throws with the quoted field name in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSubclassSpec = Utils.findRequiredViewAsType(source, R.id.rv_subclass_spec, "field 'rvSubclassSpec'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsSpecAdapter.GoodsSpecViewHolder target = this.target;
    // unbind throws if called a second time, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSubclassSpec = null;
  }
}
