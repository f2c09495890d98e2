/*
 * Connects a FindViewHolder to the views of its row: the constructor finds the title view and
 * stores it in the holder, and unbind drops that view and the link to the holder.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class SearchFindAdapter$FindViewHolder_ViewBinding implements Unbinder {
  private SearchFindAdapter.FindViewHolder target;

  @UiThread
  public SearchFindAdapter$FindViewHolder_ViewBinding(SearchFindAdapter.FindViewHolder target,
      View source) {
    this.target = target;

    // Finds the view by id under source and casts it to TextView; a missing id or another view
    // type throws here, with tvTitle named in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFindAdapter.FindViewHolder target = this.target;
    // A second unbind lands here and throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
