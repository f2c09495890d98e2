/*
 * Wires a DetailsInformationFragment to its layout by finding and casting six views into the
 * fragment's fields, and gives the save view a debounced listener that calls the no-argument
 * onViewClicked. unbind clears those fields and the listener once, and throws if it is called
 * again.
 */
package com.ixvera.haidao.ui.fishfarm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class DetailsInformationFragment_ViewBinding implements Unbinder {
  private DetailsInformationFragment target;

  /**
   * Kept only so unbind can remove the save listener, which captures target.
   */
  private View viewTvSave;

  public DetailsInformationFragment_ViewBinding(final DetailsInformationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, and the
    // message names the field.
    View view;
    target.edtPlayingMethod = Utils.findRequiredViewAsType(source, R.id.edt_playing_method, "field 'edtPlayingMethod'", EditText.class);
    target.edtFingerling = Utils.findRequiredViewAsType(source, R.id.edt_fingerling, "field 'edtFingerling'", EditText.class);
    target.edtFingerlingNum = Utils.findRequiredViewAsType(source, R.id.edt_fingerling_num, "field 'edtFingerlingNum'", EditText.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtFishingConditions = Utils.findRequiredViewAsType(source, R.id.edt_fishing_conditions, "field 'edtFishingConditions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // The clicked view is dropped, since onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above instead of clearing the
    // fields a second time.
    this.target = null;

    target.edtPlayingMethod = null;
    target.edtFingerling = null;
    target.edtFingerlingNum = null;
    target.llytTitle = null;
    target.edtFishingConditions = null;
    target.tvSave = null;

    // The listener is removed before the reference is dropped, because it holds the fragment and
    // would otherwise keep it reachable from the view.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
