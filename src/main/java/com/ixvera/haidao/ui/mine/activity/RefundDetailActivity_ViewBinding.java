/*
 * Attaches RefundDetailActivity's view fields to views found under one root view. Clicks on six
 * views (back, cancel, pay, repeal, the image card and the input link) all go to the activity's
 * onViewClicked, which gets the clicked view. The constructor does every lookup at once, so the
 * layout must already be in place. unbind nulls the fields and removes the six listeners, and it
 * may run only once.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

/**
 * Binds RefundDetailActivity's views and routes its six clickable views to onViewClicked.
 * Every lookup is required.
 */
public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A null here makes any second unbind throw.
   */
  private RefundDetailActivity target;

  /**
   * Only the six clickable views are kept here, apart from the activity's fields, so their
   * listeners can be removed after those fields are nulled.
   */
  private View ivBackView;
  private View tvCancelView;
  private View tvPayView;
  private View tvRepealView;
  private View cvImgView;
  private View tvInputView;

  /**
   * Searches from the window's decor view, so each id below must be present in the activity's
   * current content.
   */
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, and the message names the field and, for
    // clickable views, the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks that come before the debounce re-enables on the main thread are dropped, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llBack is bound as a plain field with no listener. Only iv_back sends back clicks to
    // onViewClicked.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llytSurplusTime = Utils.findRequiredViewAsType(source, R.id.llyt_surplus_time, "field 'llytSurplusTime'", LinearLayout.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    // Cancel and pay share one handler with back, so onViewClicked must branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These order fields are plain lookups. Their order does not matter, since each one only reads
    // from the same root.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llytOrderTime = Utils.findRequiredViewAsType(source, R.id.llyt_order_time, "field 'llytOrderTime'", LinearLayout.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", CustomRecyclerView.class);
    target.tvFreeNum = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tvFreeNum'", TextView.class);
    target.llytFreeNum = Utils.findRequiredViewAsType(source, R.id.llyt_free_num, "field 'llytFreeNum'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llytPayType = Utils.findRequiredViewAsType(source, R.id.llyt_pay_type, "field 'llytPayType'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.llytFree = Utils.findRequiredViewAsType(source, R.id.llyt_free, "field 'llytFree'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.ivOrderAddress = Utils.findRequiredViewAsType(source, R.id.iv_order_address, "field 'ivOrderAddress'", ImageView.class);
    // tvGoodsPriceSingle must be a TextView. Like every lookup here, it throws when absent.
    target.tvGoodsPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_single, "field 'tvGoodsPriceSingle'", TextView.class);
    // The repeal view follows the same required, debounced pattern as cancel and pay.
    view = Utils.findRequiredView(source, R.id.tv_repeal, "field 'tvRepeal' and method 'onViewClicked'");
    target.tvRepeal = Utils.castView(view, R.id.tv_repeal, "field 'tvRepeal'", TextView.class);
    tvRepealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_img, "field 'cvImg' and method 'onViewClicked'");
    // The click is attached to the CardView, not to ivImg inside it, so onViewClicked receives the
    // card and must match on cv_img.
    target.cvImg = Utils.castView(view, R.id.cv_img, "field 'cvImg'", CardView.class);
    cvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These refund and return-shipping fields are display-only and get no listeners.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvBackNumber = Utils.findRequiredViewAsType(source, R.id.tv_back_number, "field 'tvBackNumber'", TextView.class);
    target.tvBackCompany = Utils.findRequiredViewAsType(source, R.id.tv_back_company, "field 'tvBackCompany'", TextView.class);
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    // The input view is the last clickable view and the last lookup. If any earlier lookup throws,
    // this listener is never set.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a repeated call fails before
    // touching any view.
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of the bound views, and any later use of these fields
    // inside the activity sees null.
    target.ivBack = null;
    target.llBack = null;
    target.tvRefundStatus = null;
    target.tvStatus = null;
    target.llytSurplusTime = null;
    target.tvSurplus = null;
    target.llytBottom = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.llytOrderTime = null;
    target.rlvGoods = null;
    target.tvFreeNum = null;
    target.llytFreeNum = null;
    target.tvPayType = null;
    target.llytPayType = null;
    target.tvDiscountPrice = null;
    target.tvGoodsPrice = null;
    target.tvRealPrice = null;
    target.tvExplain = null;
    target.tvFree = null;
    target.llytFree = null;
    target.tvRefundTime = null;
    target.ivOrderAddress = null;
    target.tvGoodsPriceSingle = null;
    target.tvRepeal = null;
    target.cvImg = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvNumber = null;
    target.tvSpec = null;
    target.rlvPhoto = null;
    target.tvRefundReason = null;
    target.tvBackNumber = null;
    target.tvBackCompany = null;
    target.tvBackAddress = null;
    target.tvInput = null;

    // Each listener is removed before its saved reference is dropped. Otherwise the six views
    // would keep calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvRepealView.setOnClickListener(null);
    tvRepealView = null;
    cvImgView.setOnClickListener(null);
    cvImgView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
  }
}
