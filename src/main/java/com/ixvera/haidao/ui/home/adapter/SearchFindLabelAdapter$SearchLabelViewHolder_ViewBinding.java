/*
 * Connects a SearchLabelViewHolder of SearchFindLabelAdapter to its row: the constructor finds the
 * label view and stores it in the holder, and unbind drops that view and the holder link.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class SearchFindLabelAdapter$SearchLabelViewHolder_ViewBinding implements Unbinder {
  private SearchFindLabelAdapter.SearchLabelViewHolder target;

  @UiThread
  public SearchFindLabelAdapter$SearchLabelViewHolder_ViewBinding(SearchFindLabelAdapter.SearchLabelViewHolder target,
      View source) {
    this.target = target;

    // Finds the view by id under source and casts it to TextView; a missing id or another view
    // type throws here, with tvLabel named in the message.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFindLabelAdapter.SearchLabelViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
