/*
 * Attaches OrderDetailActivity's view fields to views found under one root view and sends clicks
 * on the back, cancel and pay views to the activity's onViewClicked, passing the clicked view so
 * that method can tell them apart. The constructor does every lookup at once, so the activity's
 * layout must already be in place when it runs. unbind reverses the work by nulling each field and
 * removing the three listeners, and it may run only once.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

/**
 * Binds OrderDetailActivity's views and routes back, cancel and pay clicks to onViewClicked.
 * Every lookup is required.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A null here marks the binding as spent, so a second unbind
   * throws instead of clearing again.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View ivBackView;
  private View tvCancelView;
  private View tvPayView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type. The
    // description strings name the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups get no listener, but each still fails at once if its id is missing or the view
    // is the wrong type; for example, tv_status must be a TextView.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llytSurplusTime = Utils.findRequiredViewAsType(source, R.id.llyt_surplus_time, "field 'llytSurplusTime'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTeamMember = Utils.findRequiredViewAsType(source, R.id.tv_team_member, "field 'tvTeamMember'", TextView.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", CustomRecyclerView.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", CustomRecyclerView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvFreeNum = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tvFreeNum'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    // Cancel and pay follow the back view's pattern. One onViewClicked serves all three views, so
    // it has to branch on the clicked view's id.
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
    target.ivOrderAddress = Utils.findRequiredViewAsType(source, R.id.iv_order_address, "field 'ivOrderAddress'", ImageView.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.llytFreeNum = Utils.findRequiredViewAsType(source, R.id.llyt_free_num, "field 'llytFreeNum'", LinearLayout.class);
    target.llytOrderTime = Utils.findRequiredViewAsType(source, R.id.llyt_order_time, "field 'llytOrderTime'", LinearLayout.class);
    target.llytPayType = Utils.findRequiredViewAsType(source, R.id.llyt_pay_type, "field 'llytPayType'", LinearLayout.class);
    target.llytFree = Utils.findRequiredViewAsType(source, R.id.llyt_free, "field 'llytFree'", LinearLayout.class);
    target.llytTeam = Utils.findRequiredViewAsType(source, R.id.llyt_team, "field 'llytTeam'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable and the field is cleared before anything else,
    // which makes any repeated call hit the exception at once.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and any later use of these
    // fields inside the activity sees null.
    target.ivBack = null;
    target.tvStatus = null;
    target.llytSurplusTime = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvTeamMember = null;
    target.rlvMember = null;
    target.rlvGoods = null;
    target.tvGoodsPrice = null;
    target.tvDiscountPrice = null;
    target.tvRealPrice = null;
    target.tvFree = null;
    target.tvFreeNum = null;
    target.tvExplain = null;
    target.tvSurplus = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.ivOrderAddress = null;
    target.llytBottom = null;
    target.llytFreeNum = null;
    target.llytOrderTime = null;
    target.llytPayType = null;
    target.llytFree = null;
    target.llytTeam = null;

    // Each listener is removed before its saved reference is dropped. Otherwise the views would
    // keep calling into the activity through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
