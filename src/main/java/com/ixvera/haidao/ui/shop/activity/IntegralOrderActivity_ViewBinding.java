/*
 * Connects IntegralOrderActivity's layout to its @BindView fields and its @OnClick handler. The
 * constructor looks up each view by id and assigns it. Four views (submit, address row, reduce,
 * add) get debounced listeners that all forward to onViewClicked. unbind reverses this by nulling
 * every field and removing those listeners, and it may run only once per binding.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;

public class IntegralOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private IntegralOrderActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including reduce and
   * add, which have no field in the activity.
   */
  private View tvSubmitView;
  private View llytAddressView;
  private View ivReduceView;
  private View ivAddView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public IntegralOrderActivity_ViewBinding(IntegralOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing under source and names the field or method in
   * its message, so a layout that drops one of these ids fails at bind time.
   */
  public IntegralOrderActivity_ViewBinding(final IntegralOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    // The description names both the field and the method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // posted re-enable has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_address, "field 'llytAddress' and method 'onViewClicked'");
    target.llytAddress = Utils.castView(view, R.id.llyt_address, "field 'llytAddress'", LinearLayout.class);
    llytAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llytDiscount = Utils.findRequiredViewAsType(source, R.id.llyt_discount, "field 'llytDiscount'", LinearLayout.class);
    target.ivUseBalance = Utils.findRequiredViewAsType(source, R.id.iv_use_balance, "field 'ivUseBalance'", ImageView.class);
    target.tvDeductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_deduction_title, "field 'tvDeductionTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPayAble = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayAble'", TextView.class);
    // Reduce is bound only for clicks; the view is kept solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Add is handled like reduce: a click binding only, kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralOrderActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds the views after unbinding.
    target.ivBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tvRealPrice = null;
    target.tvSubmit = null;
    target.llytBottom = null;
    target.ivLocation = null;
    target.ivRight = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llytAddress = null;
    target.rlvList = null;
    target.tvTotalPrice = null;
    target.tvDiscount = null;
    target.llytDiscount = null;
    target.ivUseBalance = null;
    target.tvDeductionTitle = null;
    target.tvBalance = null;
    target.tvGoodsPrice = null;
    target.tvDiscountPrice = null;
    target.tvFree = null;
    target.edtExplain = null;
    target.tvNumber = null;
    target.tvPayAble = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llytAddressView.setOnClickListener(null);
    llytAddressView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
