/*
 * Binds the views of the goods detail layout into the activity's fields, and hooks nine of them to
 * the activity's single onViewClicked handler. The constructor looks up each view id under a root
 * view and assigns the result to a field on the target. A lookup fails with an exception if the id
 * is absent or the view has the wrong type. Views that also take clicks are kept in this object's
 * own fields so that unbind can detach their listeners later. unbind may be called once after
 * construction: it nulls every bound field on the activity, removes the listeners and drops the
 * reference to the activity.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind's null
   * check relies on it to refuse a second call.
   */
  private GoodsDetailActivity target;

  /**
   * These nine views are held only so unbind can detach their listeners. The activity's own fields
   * pointing at the same views are cleared first, so these references are the ones still usable at
   * that point.
   */
  private View specClickView;
  private View addressClickView;
  private View allEvaluateClickView;
  private View backClickView;
  private View customerClickView;
  private View addCarClickView;
  private View purchaseClickView;
  private View collectionClickView;
  private View teamClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content. The content view must already be set, or the required lookups fail.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it. Those listeners keep
   * the activity reachable from its views until unbind removes them.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted description only feeds the exception message raised when the view is missing or
    // has another type.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llytTime = Utils.findRequiredViewAsType(source, R.id.llyt_time, "field 'llytTime'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.rlytLimit = Utils.findRequiredViewAsType(source, R.id.rlyt_limit, "field 'rlytLimit'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'tvGoodsSale'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. This way the same instance gets the listener and is recorded for unbind. The
    // description names both uses, so a failed lookup reports both.
    View view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    specClickView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks. Every listener here passes the clicked view on, so onViewClicked must tell the nine
    // views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_evaluate, "field 'tvAllEvaluate' and method 'onViewClicked'");
    target.tvAllEvaluate = Utils.castView(view, R.id.tv_all_evaluate, "field 'tvAllEvaluate'", TextView.class);
    allEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView succeeds only if the layout places a CustomRecyclerView, or a subclass of it, at
    // rlv_evaluate.
    target.rlvEvaluate = Utils.findRequiredViewAsType(source, R.id.rlv_evaluate, "field 'rlvEvaluate'", CustomRecyclerView.class);
    // Bound with findRequiredView and no cast, so any View type at view_top satisfies the field.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onViewClicked'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    purchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.rlytBanner = Utils.findRequiredViewAsType(source, R.id.rlyt_banner, "field 'rlytBanner'", RelativeLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.tvGiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_give_number, "field 'tvGiveNumber'", TextView.class);
    target.tvGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'", TextView.class);
    target.rlytGoods = Utils.findRequiredViewAsType(source, R.id.rlyt_goods, "field 'rlytGoods'", RelativeLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'tvMillisecond'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.llytSeckill = Utils.findRequiredViewAsType(source, R.id.llyt_seckill, "field 'llytSeckill'", LinearLayout.class);
    // The Banner widget is a second paged view, separate from the ViewPager bound to vpBanner.
    // Both ids must exist in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlytAdvert = Utils.findRequiredViewAsType(source, R.id.rlyt_advert, "field 'rlytAdvert'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_team_total_num, "field 'tvTeamTotalNum'", TextView.class);
    // Here the clickable view is a LinearLayout container rather than a text or image view.
    // castView still runs on the same instance that receives the listener.
    view = Utils.findRequiredView(source, R.id.llyt_team, "field 'llytTeam' and method 'onViewClicked'");
    target.llytTeam = Utils.castView(view, R.id.llyt_team, "field 'llytTeam'", LinearLayout.class);
    teamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvTeam = Utils.findRequiredViewAsType(source, R.id.rlv_team, "field 'rlvTeam'", CustomRecyclerView.class);
    // Like viewTop, viewTeam and viewSales take a plain View with no type check.
    target.viewTeam = Utils.findRequiredView(source, R.id.view_team, "field 'viewTeam'");
    target.rlytBigin = Utils.findRequiredViewAsType(source, R.id.rlyt_begin, "field 'rlytBigin'", RelativeLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvOldPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_old_price2, "field 'tvOldPrice2'", TextView.class);
    target.viewSales = Utils.findRequiredView(source, R.id.view_sales, "field 'viewSales'");
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before anything else
   * happens. After a successful call, the activity's bound fields are null, so any later code
   * touching them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. Every field set in
    // the constructor appears here once.
    target.vpBanner = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llytTime = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvStock = null;
    target.tvSaleNumber = null;
    target.rlytLimit = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvGoodsStock = null;
    target.tvGoodsSale = null;
    target.tvSpec = null;
    target.tvAddress = null;
    target.tvEvaluateNum = null;
    target.tvAllEvaluate = null;
    target.rlvEvaluate = null;
    target.viewTop = null;
    target.ivBack = null;
    target.tvCustomer = null;
    target.tvAddCar = null;
    target.tvPurchase = null;
    target.llytBottom = null;
    target.rlytBanner = null;
    target.tvPage = null;
    target.tvGoodsPrice = null;
    target.llytPrice = null;
    target.tvGiveNumber = null;
    target.tvGoodsOldPrice = null;
    target.rlytGoods = null;
    target.ivCollection = null;
    target.tvMillisecond = null;
    target.tvTimeTitle = null;
    target.rlvPhoto = null;
    target.llytSeckill = null;
    target.banner = null;
    target.rlytAdvert = null;
    target.tvCollection = null;
    target.tvTeamTotalNum = null;
    target.llytTeam = null;
    target.rlvTeam = null;
    target.viewTeam = null;
    target.rlytBigin = null;
    target.tvPrice2 = null;
    target.tvOldPrice2 = null;
    target.viewSales = null;
    target.tvFull = null;

    // Listeners are removed after the fields are nulled, which is why this object kept its own
    // view references. Removing them breaks the path from each view back to the captured activity.
    // None of these is null here, because the constructor either set all nine or threw.
    specClickView.setOnClickListener(null);
    specClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    allEvaluateClickView.setOnClickListener(null);
    allEvaluateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
    purchaseClickView.setOnClickListener(null);
    purchaseClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    teamClickView.setOnClickListener(null);
    teamClickView = null;
  }
}
