/*
 * Binds LoginActivity's views by id and routes every clickable login view to the activity's single
 * onViewClicked handler. It also undoes that binding in unbind. The constructor looks up each view
 * under a root view and stores it in a field of the activity. For a clickable view it also
 * attaches a listener that calls the activity back. Those clickable views are kept here as well,
 * so that unbind can later null the activity's fields and remove every listener.
 */
package com.ixvera.haidao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose onViewClicked receives clicks. unbind sets it
   * to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can detach their listeners. The six fields from tvSubmitView on have
   * no matching field on the activity, so these are the only references to those views.
   */
  private View tvCodeView;
  private View tvLoginTypeView;
  private View tvRegisterView;
  private View tvForgetView;
  private View ivWxView;
  private View tvSubmitView;
  private View ivAliView;
  private View tvFishFarmView;
  private View llAgreeView;
  private View tvRegistrationProtocolView;
  private View tvRivacyProtocolView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity layout. The content view must already be set, or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field or method when
    // the id is missing from the layout. The AsType variants also throw when the view has another
    // class. A layout edit that drops or retypes one of these views therefore fails here at bind
    // time rather than later as a null.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // A view that is both a field and a click target is found once, cast into its field, kept for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Every listener forwards to the same target.onViewClicked, which has to tell the views apart
    // by id. DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cb_treaty = Utils.findRequiredViewAsType(source, R.id.cb_treaty, "field 'cb_treaty'", ImageView.class);
    // From here on the views have a click handler but no activity field. Only findRequiredView is
    // used, so no view type is checked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ali, "method 'onViewClicked'");
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_farm, "method 'onViewClicked'");
    tvFishFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onViewClicked'");
    tvRegistrationProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
    tvRivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Meant to be called once. Afterwards the activity's view fields are null, and a second call
   * throws because target was cleared by the first.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected even if the activity object outlives them.
    // Activity code that reads them after unbind sees null.
    target.viewTop = null;
    target.ivLogo = null;
    target.edtPhone = null;
    target.edtPwd = null;
    target.tvCode = null;
    target.edtCode = null;
    target.rlytCode = null;
    target.tvLoginType = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.ivWx = null;
    target.cb_treaty = null;

    // Each anonymous listener captures target, so a view left with its listener attached would
    // keep the activity reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    tvFishFarmView.setOnClickListener(null);
    tvFishFarmView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    tvRegistrationProtocolView.setOnClickListener(null);
    tvRegistrationProtocolView = null;
    tvRivacyProtocolView.setOnClickListener(null);
    tvRivacyProtocolView = null;
  }
}
