/*
 * Connects HomeFragment's fields to views found in its root view and sends clicks from ten of them
 * to the fragment's onViewClicked, passing the clicked view. The constructor does all lookups and
 * listener wiring in one pass. Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind nulls the fragment's fields and then clears those listeners, and it
 * may run only once per binding.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomImageView2;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views from its root view and routes the clickable ones to onViewClicked.
 * Every lookup is required, so frag_home must hold each id with a view of the field's type.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * These ten fields keep the clickable views apart from the fragment's own fields, so unbind can
   * still reach them after the fragment's references are set to null.
   */
  private View tvLimitTimeView;
  private View tvGroupView;
  private View tvNewView;
  private View tvDiscountView;
  private View tvIntegralShopView;
  private View ivAdvertView;
  private View tvLocationView;
  private View llytSearchView;
  private View tvWeatherView;
  private View ivCustomerView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the fragment field, saved in the
    // matching private field, then given a listener.
    View view;
    // findRequiredViewAsType both looks the view up and checks its type. The quoted text names the
    // field in the exception thrown when the id is absent or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlvHome = Utils.findRequiredViewAsType(source, R.id.rlv_home, "field 'rlvHome'", CustomRecyclerView.class);
    // Clickable views are first found untyped, so the same view can be cast into the field and
    // also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_limit_time, "field 'tvLimitTime' and method 'onViewClicked'");
    target.tvLimitTime = Utils.castView(view, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    tvLimitTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until its posted
    // re-enable runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    tvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_shop, "field 'tvIntegralShop' and method 'onViewClicked'");
    target.tvIntegralShop = Utils.castView(view, R.id.tv_integral_shop, "field 'tvIntegralShop'", TextView.class);
    tvIntegralShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener, so it only gives the fragment a reference.
    target.rlytBanner = Utils.findRequiredViewAsType(source, R.id.rlyt_banner, "field 'rlytBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'ivAdvert' and method 'onViewClicked'");
    target.ivAdvert = Utils.castView(view, R.id.iv_advert, "field 'ivAdvert'", CustomImageView2.class);
    ivAdvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_search, "field 'llytSearch' and method 'onViewClicked'");
    target.llytSearch = Utils.castView(view, R.id.llyt_search, "field 'llytSearch'", LinearLayout.class);
    llytSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivWeather gets no listener; only tvWeather routes to onViewClicked.
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_weather, "field 'tvWeather' and method 'onViewClicked'");
    target.tvWeather = Utils.castView(view, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    tvWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = Utils.castView(view, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A missing id stops binding at the first failed lookup, leaving every field after it unset,
    // so frag_home must keep all of these ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Untyped lookup, so the field receives a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the fragment's fields can still be
    // cleared after this binding drops it.
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any fragment code that reads these fields after unbind sees null.
    target.banner = null;
    target.rlvHome = null;
    target.tvLimitTime = null;
    target.tvGroup = null;
    target.tvNew = null;
    target.tvDiscount = null;
    target.tvIntegralShop = null;
    target.rlytBanner = null;
    target.ivAdvert = null;
    target.rlvGoods = null;
    target.tvLocation = null;
    target.llytSearch = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.ivCustomer = null;
    target.refreshLayout = null;
    target.viewTop = null;

    // Listeners are removed through the saved views because the fragment's fields are already
    // null. Each anonymous listener holds target, so one left attached would keep the fragment
    // reachable from its view.
    tvLimitTimeView.setOnClickListener(null);
    tvLimitTimeView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    tvIntegralShopView.setOnClickListener(null);
    tvIntegralShopView = null;
    ivAdvertView.setOnClickListener(null);
    ivAdvertView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llytSearchView.setOnClickListener(null);
    llytSearchView = null;
    tvWeatherView.setOnClickListener(null);
    tvWeatherView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
  }
}
