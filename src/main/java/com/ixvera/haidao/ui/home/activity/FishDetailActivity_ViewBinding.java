/*
 * Connects FishDetailActivity's annotated fields to views found by id under a source view, and
 * routes clicks on four of them to its onViewClicked. Each required lookup throws if the view is
 * absent or of the wrong type, naming the field in the message. The four clickable views are kept
 * in fields so unbind can detach their listeners after it nulls every field on the activity.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class FishDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FishDetailActivity target;

  /**
   * view7f0904a0 keeps the tv_phone view so unbind can remove its listener; the next three fields
   * do the same for tv_submit, llyt_back and iv_collection, in that order.
   */
  private View view7f0904a0;

  private View view7f0904d6;

  private View view7f090257;

  private View view7f0901f2;

  public FishDetailActivity_ViewBinding(FishDetailActivity target) {
    // Searches the whole window, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FishDetailActivity_ViewBinding(final FishDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // Clickable views are found as plain View, then cast, so the same reference can be stored,
    // assigned and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f0904a0 = view;
    // DebouncingOnClickListener ignores repeat clicks until its reset runs on the main thread, so
    // a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlvStartTime = Utils.findRequiredViewAsType(source, R.id.rlv_start_time, "field 'rlvStartTime'", RecyclerView.class);
    target.rlvFishPond = Utils.findRequiredViewAsType(source, R.id.rlv_fish_pond, "field 'rlvFishPond'", CustomRecyclerView.class);
    target.ivAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_address_location, "field 'ivAddressLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTop needs no cast because its field is a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = Utils.castView(view, R.id.llyt_back, "field 'llytBack'", LinearLayout.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytTop = Utils.findRequiredViewAsType(source, R.id.rlyt_top, "field 'rlytTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.rlytMap = Utils.findRequiredViewAsType(source, R.id.rlyt_map, "field 'rlytMap'", RelativeLayout.class);
    target.tvFishTitle = Utils.findRequiredViewAsType(source, R.id.tv_fish_title, "field 'tvFishTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FishDetailActivity target = this.target;
    // A second unbind fails here rather than dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvPhone = null;
    target.tvTitle = null;
    target.tvViews = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.rlvStartTime = null;
    target.rlvFishPond = null;
    target.ivAddressLocation = null;
    target.tvSubmit = null;
    target.viewTop = null;
    target.llytBack = null;
    target.rlytTop = null;
    target.ivCollection = null;
    target.mMapView = null;
    target.rlytMap = null;
    target.tvFishTitle = null;

    // The kept view references allow removing the listeners even though the activity's fields are
    // already null.
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
  }
}
