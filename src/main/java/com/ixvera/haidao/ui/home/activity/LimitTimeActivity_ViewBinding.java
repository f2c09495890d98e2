/*
 * Binds twelve views of the limit-time layout into the activity's fields and attaches a click
 * listener to each of three tab containers, all forwarding to onViewClicked. The containers are
 * looked up only for their listeners and have no activity fields, so this object keeps them for
 * unbind. unbind clears the twelve fields, detaches the three listeners and drops the activity. A
 * second call throws.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.NoScrollViewPager;

public class LimitTimeActivity_ViewBinding implements Unbinder {
  private LimitTimeActivity target;

  /**
   * The only references to the three tab containers. Without them, unbind could not reach their
   * listeners.
   */
  private View startClickView;
  private View beginClickView;
  private View noticeClickView;

  /**
   * Searches the whole window content from the decor view, so the content view must already be
   * set.
   */
  public LimitTimeActivity_ViewBinding(LimitTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three click listeners capture it.
   */
  public LimitTimeActivity_ViewBinding(final LimitTimeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivBegin = Utils.findRequiredViewAsType(source, R.id.iv_begin, "field 'ivBegin'", ImageView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    // Fails during construction unless vp_time holds a NoScrollViewPager or a subclass of it.
    target.vpTime = Utils.findRequiredViewAsType(source, R.id.vp_time, "field 'vpTime'", NoScrollViewPager.class);
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
    target.viewBegin = Utils.findRequiredView(source, R.id.view_begin, "field 'viewBegin'");
    target.viewNotice = Utils.findRequiredView(source, R.id.view_notice, "field 'viewNotice'");
    View view;
    // The description names only the method because flyt_start has no field. A missing container
    // still aborts binding with an exception naming that method.
    view = Utils.findRequiredView(source, R.id.flyt_start, "method 'onViewClicked'");
    startClickView = view;
    // onViewClicked receives the container itself, and its id selects the switch case. Repeated
    // quick taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flyt_begin, "method 'onViewClicked'");
    beginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flyt_notice, "method 'onViewClicked'");
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fails on a second call, since target is nulled first. Afterwards the activity's fields are
   * null, so onViewClicked must not run again. Removing the listeners below ensures that for these
   * three views.
   */
  @Override
  public void unbind() {
    LimitTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.centerTitle = null;
    target.tvStart = null;
    target.tvBegin = null;
    target.tvNotice = null;
    target.ivStart = null;
    target.ivBegin = null;
    target.ivNotice = null;
    target.vpTime = null;
    target.viewStart = null;
    target.viewBegin = null;
    target.viewNotice = null;

    // Detaching each listener breaks the reference from the container to the captured activity.
    startClickView.setOnClickListener(null);
    startClickView = null;
    beginClickView.setOnClickListener(null);
    beginClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
  }
}
