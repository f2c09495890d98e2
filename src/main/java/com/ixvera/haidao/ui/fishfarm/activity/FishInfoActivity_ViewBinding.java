/*
 * Attaches FishInfoActivity's form fields to views found by id under a root view. It also gives
 * three views click listeners that all call the one onViewClicked, which has to tell them apart by
 * the clicked view's id. unbind undoes all of this: it nulls every field, removes the three
 * listeners and drops the target, and it can run only once.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

/**
 * Binds FishInfoActivity's form views and routes the title button, time picker and submit
 * clicks to onViewClicked. Every lookup is required.
 */
public class FishInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and its null value is what marks the binding as already cleared.
   */
  private FishInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; tv_submit has no activity
   * field, so this is its only reference.
   */
  private View rightTitleView;
  private View tvSelectTimeView;
  private View tvSubmitView;

  public FishInfoActivity_ViewBinding(FishInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FishInfoActivity_ViewBinding(final FishInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is missing or
    // the view has another type.
    target.edtFish = Utils.findRequiredViewAsType(source, R.id.edt_fish, "field 'edtFish'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    // One lookup serves both the field and the listener below; castView checks the type against
    // TextView.
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // The debouncing listener drops a click that arrives before the previous click has finished
    // dispatching, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtSeat = Utils.findRequiredViewAsType(source, R.id.edt_seat, "field 'edtSeat'", EditText.class);
    target.edtFishTicketPrice = Utils.findRequiredViewAsType(source, R.id.edt_fish_ticket_price, "field 'edtFishTicketPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtWater = Utils.findRequiredViewAsType(source, R.id.edt_water, "field 'edtWater'", EditText.class);
    target.edtFingerling = Utils.findRequiredViewAsType(source, R.id.edt_fingerling, "field 'edtFingerling'", EditText.class);
    target.edtFishNum = Utils.findRequiredViewAsType(source, R.id.edt_fish_num, "field 'edtFishNum'", EditText.class);
    target.edtRule = Utils.findRequiredViewAsType(source, R.id.edt_rule, "field 'edtRule'", EditText.class);
    // The submit button is bound only for its click and is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FishInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.edtFish = null;
    target.rightTitle = null;
    target.rlvLayout = null;
    target.viewLine = null;
    target.edtName = null;
    target.edtSeat = null;
    target.edtFishTicketPrice = null;
    target.tvSelectTime = null;
    target.edtWater = null;
    target.edtFingerling = null;
    target.edtFishNum = null;
    target.edtRule = null;

    // The listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
