/*
 * Binds the views of ConfirmOrderActivity's order screen from a root view into the activity's
 * fields. Clicks on the submit button, the address row and the discount row all go to the
 * activity's onViewClicked, which receives the clicked view, so one method handles all three.
 * unbind undoes this: it nulls the fields, removes the three listeners and may run only once per
 * binder.
 */
package com.ixvera.haidao.ui.home.activity;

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

/**
 * Binds ConfirmOrderActivity's views and routes the address, coupon and submit clicks to
 * onViewClicked. Every lookup is required.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These three references exist only so that unbind can still reach the clickable views and
   * detach their listeners after the activity's own fields have been nulled.
   */
  private View tvSubmitView;
  private View llytAddressView;
  private View llytDiscountView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the decor view as the root, so setContentView must already have run; every lookup below
    // searches under it.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvDeductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_deduction_title, "field 'tvDeductionTitle'", TextView.class);
    target.ivUseBalance = Utils.findRequiredViewAsType(source, R.id.iv_use_balance, "field 'ivUseBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    // viewLine is bound as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The one found view is both cast into a field and given a listener. The description names
    // both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a click that comes before it has re-enabled itself, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    // The address row: the same pattern as the submit button, with the same onViewClicked target.
    view = Utils.findRequiredView(source, R.id.llyt_address, "field 'llytAddress' and method 'onViewClicked'");
    target.llytAddress = Utils.castView(view, R.id.llyt_address, "field 'llytAddress'", LinearLayout.class);
    llytAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The discount row, wired the same way. All three listeners call target through the final
    // constructor parameter, not through this.target.
    view = Utils.findRequiredView(source, R.id.llyt_discount, "field 'llytDiscount' and method 'onViewClicked'");
    target.llytDiscount = Utils.castView(view, R.id.llyt_discount, "field 'llytDiscount'", LinearLayout.class);
    llytDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.centerTitle = null;
    target.ivLocation = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.rlvList = null;
    target.tvDiscountPrice = null;
    target.edtExplain = null;
    target.tvDeductionTitle = null;
    target.ivUseBalance = null;
    target.tvBalance = null;
    target.tvDiscount = null;
    target.tvGoodsPrice = null;
    target.tvFree = null;
    target.viewLine = null;
    target.tvRealPrice = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.llytBottom = null;
    target.llytAddress = null;
    target.llytDiscount = null;

    // The listeners are removed through the saved views. The activity fields were nulled just
    // above and can no longer reach them.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llytAddressView.setOnClickListener(null);
    llytAddressView = null;
    llytDiscountView.setOnClickListener(null);
    llytDiscountView = null;
  }
}
