/*
 * Connects the activity's annotated fields to views in its layout and removes those links again.
 * The constructor looks up each view by id under source and casts it to the field's type. For each
 * of the six clickable views it also keeps the raw View in a private field and installs a listener
 * that calls the activity. unbind nulls the target and every field it set, and takes the listeners
 * off the six kept views, so a binding can be cleared only once.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

/**
 * Binds UpdatePwdActivity's views of both tabs (login and pay password) and routes the tab,
 * code and submit clicks to onViewClicked. Every lookup is required.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that has already been
   * cleared.
   */
  private UpdatePwdActivity target;

  /**
   * These six fields hold the same views as the matching target fields and are kept only so unbind
   * can detach their click listeners.
   */
  private View llytLoginView;
  private View llytPayView;
  private View tvSubmitView;
  private View tvPaySubmitView;
  private View tvCodeView;
  private View tvPayCodeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups will fail.
   */
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has the
   * wrong type, and the description string names the field in that exception.
   */
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding it uncast until castView assigns
    // the field and the view is stored.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.llyt_login, "field 'llytLogin' and method 'onViewClicked'");
    target.llytLogin = Utils.castView(view, R.id.llyt_login, "field 'llytLogin'", LinearLayout.class);
    llytLoginView = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts to the view has
    // run, so a quick double tap on a tab, code or submit button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six clickable views call the same onViewClicked, so that method must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.viewLogin = Utils.findRequiredView(source, R.id.view_login, "field 'viewLogin'");
    view = Utils.findRequiredView(source, R.id.llyt_pay, "field 'llytPay' and method 'onViewClicked'");
    target.llytPay = Utils.castView(view, R.id.llyt_pay, "field 'llytPay'", LinearLayout.class);
    llytPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.llytLoginContent = Utils.findRequiredViewAsType(source, R.id.llyt_login_content, "field 'llytLoginContent'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edtConfirmPwd'", EditText.class);
    // Submit button of the login-password form; tv_pay_submit below is its counterpart on the pay
    // form.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llytPayContent = Utils.findRequiredViewAsType(source, R.id.llyt_pay_content, "field 'llytPayContent'", LinearLayout.class);
    target.edtPayPhone = Utils.findRequiredViewAsType(source, R.id.edt_pay_phone, "field 'edtPayPhone'", EditText.class);
    target.rlytPayCode = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_code, "field 'rlytPayCode'", RelativeLayout.class);
    target.edtPayCode = Utils.findRequiredViewAsType(source, R.id.edt_pay_code, "field 'edtPayCode'", EditText.class);
    target.edtPayPwd = Utils.findRequiredViewAsType(source, R.id.edt_pay_pwd, "field 'edtPayPwd'", EditText.class);
    target.edtPayConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_pay_confirm_pwd, "field 'edtPayConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "field 'tvPaySubmit' and method 'onViewClicked'");
    target.tvPaySubmit = Utils.castView(view, R.id.tv_pay_submit, "field 'tvPaySubmit'", TextView.class);
    tvPaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // tv_code and tv_pay_code are also clickable, one on each form, so they are bound with
    // listeners like the submit buttons.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_code, "field 'tvPayCode' and method 'onViewClicked'");
    target.tvPayCode = Utils.castView(view, R.id.tv_pay_code, "field 'tvPayCode'", TextView.class);
    tvPayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so a repeated or concurrent call fails at the check
    // above instead of half-clearing twice.
    this.target = null;

    // Nulling the fields stops the activity from holding its view tree after unbind.
    target.ivBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytLogin = null;
    target.viewLogin = null;
    target.llytPay = null;
    target.viewPay = null;
    target.llytLoginContent = null;
    target.edtPhone = null;
    target.rlytCode = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.edtConfirmPwd = null;
    target.tvSubmit = null;
    target.llytPayContent = null;
    target.edtPayPhone = null;
    target.rlytPayCode = null;
    target.edtPayCode = null;
    target.edtPayPwd = null;
    target.edtPayConfirmPwd = null;
    target.tvPaySubmit = null;
    target.tvLogin = null;
    target.tvPay = null;
    target.tvCode = null;
    target.tvPayCode = null;

    // The listeners capture target, so they are removed too; otherwise a click on a kept view
    // could still reach onViewClicked after unbind.
    llytLoginView.setOnClickListener(null);
    llytLoginView = null;
    llytPayView.setOnClickListener(null);
    llytPayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvPaySubmitView.setOnClickListener(null);
    tvPaySubmitView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvPayCodeView.setOnClickListener(null);
    tvPayCodeView = null;
  }
}
