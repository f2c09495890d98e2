/*
 * Attaches the views of an IntegralDetailActivity layout to the activity's fields and wires its
 * click handlers, then undoes both on unbind. The constructor looks each id up under a root view,
 * and each lookup fails with an error naming the field if the id is absent or the view has another
 * type. Seven clickable views route clicks through a debouncing listener to the activity's single
 * onViewClicked method, and their references are kept so unbind can detach those listeners later.
 * Binding happens once per construction, and unbind may be called only once after it.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null and a second unbind call treats
   * that null as already cleared.
   */
  private IntegralDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the six
   * click-view fields below.
   */
  private View customerClickView;

  private View addCarClickView;

  private View purchaseClickView;

  private View specClickView;

  private View addressClickView;

  private View allEvaluateClickView;

  private View backClickView;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window; the
    // layout must already be set on the activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the found view can be both cast into a field and stored
    // for unbind.
    View view;
    // The description string is used only in the error raised when tv_customer is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    // Stored before the listener is attached so unbind can later remove exactly this listener.
    customerClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view, so
    // onViewClicked can tell the seven sources apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onViewClicked'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    purchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call; no reference is kept since there is no listener to remove.
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.rlytBanner = Utils.findRequiredViewAsType(source, R.id.rlyt_banner, "field 'rlytBanner'", RelativeLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.rlytGoods = Utils.findRequiredViewAsType(source, R.id.rlyt_goods, "field 'rlytGoods'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'tvGoodsSale'", TextView.class);
    // Spec, address, all-evaluate and back follow the same find, cast, store and listen sequence
    // as the first three clickable views.
    view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    specClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_evaluate, "field 'tvAllEvaluate' and method 'onViewClicked'");
    target.tvAllEvaluate = Utils.castView(view, R.id.tv_all_evaluate, "field 'tvAllEvaluate'", TextView.class);
    allEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvEvaluate = Utils.findRequiredViewAsType(source, R.id.rlv_evaluate, "field 'rlvEvaluate'", CustomRecyclerView.class);
    // viewTop is taken as a plain View, so any view type with this id is accepted without a cast
    // check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    // Once the constructor returns, every field assigned here is non-null, because each lookup is
    // required.
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, marking the binding as released before the
    // activity's fields are touched.
    IntegralDetailActivity target = this.target;
    // A second unbind call, or one on a binding already released, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even while the activity object lives
    // on; activity code must not use these fields after unbind.
    target.tvCustomer = null;
    target.tvAddCar = null;
    target.tvPurchase = null;
    target.llytBottom = null;
    target.vpBanner = null;
    target.tvPage = null;
    target.rlytBanner = null;
    target.tvGoodsPrice = null;
    target.llytPrice = null;
    target.rlytGoods = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvGoodsStock = null;
    target.tvGoodsSale = null;
    target.tvSpec = null;
    target.tvAddress = null;
    target.ivAdvert = null;
    target.tvEvaluateNum = null;
    target.tvAllEvaluate = null;
    target.rlvEvaluate = null;
    target.viewTop = null;
    target.ivBack = null;
    target.ivCollection = null;
    target.rlvPhoto = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable; the listeners were set in the constructor, so these fields are non-null
    // here on the first call.
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
    purchaseClickView.setOnClickListener(null);
    purchaseClickView = null;
    specClickView.setOnClickListener(null);
    specClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    allEvaluateClickView.setOnClickListener(null);
    allEvaluateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
