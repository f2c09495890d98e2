/*
 * Runs the sign-in screen. A phone number plus either an SMS code or a password is posted through
 * BaseOkHttpClient; on success the reply is parsed into LoginBean, stored through LoginCheckUtils,
 * and the activity finishes. WeChat sign-in uses the Umeng auth API to obtain unionid and openid,
 * and Alipay sign-in uses OpenAuthTask to obtain an auth code. Each is then posted to its own
 * endpoint, and some server errors route the user to BindPhoneActivity instead. The isAgree flag
 * gates the submit, WeChat and Alipay branches, and every network callback dismisses the loading
 * dialog before doing anything else.
 */
package com.ixvera.haidao.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PlatformUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.NormalWebViewActivity;
import com.ixvera.haidao.ui.fishfarm.activity.HomeFishFarmActivity;
import com.ixvera.haidao.ui.login.bean.LoginBean;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.ixvera.haidao.utils.TimerUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    /**
     * Acts as the agreement checkbox: its image is switched between the checked and unchecked
     * mipmaps whenever isAgree flips.
     */
    @BindView(R.id.cb_treaty)
    ImageView cb_treaty;
    /**
     * Starts false, so login stays blocked until the agreement row has been tapped an odd number
     * of times.
     */
    private boolean isAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getStatusBarColor() {
        // The status bar is transparent, so the layout draws behind it; initData pads for this
        // with viewTop.
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        // Returning false asks the base class for light status-bar icons over the transparent bar.
        return false;
    }

    @Override
    protected void initData() {
        // Sizing the top spacer to the status bar height pushes the logo and form below the
        // transparent status bar instead of under it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
    }

    /**
     * 登录、注册、忘记密码、三方账号登录
     *
     * @param view
     */
    @OnClick({R.id.tv_submit, R.id.tv_register, R.id.tv_login_type, R.id.tv_forget, R.id.tv_code, R.id.iv_wx, R.id.iv_ali, R.id.tv_rivacy_protocol, R.id.tv_registration_protocol, R.id.ll_agree, R.id.tv_fish_farm})
    public void onViewClicked(View view) {
        // One handler serves every clickable view listed in @OnClick; views not handled by a case
        // fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_submit:
                // Without agreement the submit does nothing but toast, so no validation or request
                // runs.
                if (!isAgree) {
                    toast("请先同意用户注册协议和隐私协议");
                    return;
                }
                // The label names the mode the user can switch to, not the current one. "密码登录"
                // (password login) on it means the code form is showing, so codeLogin runs. Any
                // other text means the password form is showing.
                if ("密码登录".equals(tvLoginType.getText().toString().trim())) {
                    codeLogin();
                } else {
                    pwdLogin();
                }
                break;
            case R.id.tv_register:
                MyApplication.openActivity(mContext, RegisterActivity.class);
                break;
            case R.id.tv_login_type:
                // Swaps which input is visible and rewrites the label to the opposite mode,
                // keeping the label/visibility pairing that the submit branch relies on.
                if ("密码登录".equals(tvLoginType.getText().toString().trim())) {
                    rlytCode.setVisibility(View.GONE);
                    edtPwd.setVisibility(View.VISIBLE);
                    tvLoginType.setText("验证码登录");
                } else {
                    rlytCode.setVisibility(View.VISIBLE);
                    edtPwd.setVisibility(View.GONE);
                    tvLoginType.setText("密码登录");
                }
                break;
            case R.id.tv_forget:
                MyApplication.openActivity(mContext, ForgetActivity.class);
                break;
            case R.id.tv_code:
                sendMessage();
                break;
            case R.id.iv_wx:
                // WeChat login needs the agreement first and then an installed WeChat client,
                // checked in that order, before the Umeng auth flow starts.
                if (!isAgree) {
                    toast("请先同意用户注册协议和隐私协议");
                    return;
                }
                if (!MyApplication.isWeixinAvilible(mContext)) {
                    ToastUtils.show(mContext, "未安装微信");
                    return;
                }
                loginByThirdPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_ali:
                // Alipay login only checks the agreement; openAuthScheme hands off to the Alipay
                // SDK.
                if (!isAgree) {
                    toast("请先同意用户注册协议和隐私协议");
                    return;
                }
                openAuthScheme();
                break;
            case R.id.tv_rivacy_protocol: {
                // Both protocol links open the shared web-view screen, passing the page title and
                // URL through the bundle keys "title" and "url".
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", NetUrlUtils.AGREE_PRIVATE);
                MyApplication.openActivity(this, NormalWebViewActivity.class, bundle);
                break;
            }
            case R.id.tv_registration_protocol: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", NetUrlUtils.AGREE_REGISTER);
                MyApplication.openActivity(this, NormalWebViewActivity.class, bundle);
                break;
            }
            case R.id.ll_agree:
                // Each tap toggles the flag and immediately syncs the checkbox image so the UI
                // never disagrees with isAgree.
                isAgree = !isAgree;
                cb_treaty.setImageResource(isAgree ? R.mipmap.ic_check : R.mipmap.ic_check_no);
                break;
            case R.id.tv_fish_farm:
                MyApplication.openActivity(mContext, HomeFishFarmActivity.class);
                break;
        }
    }

    /**
     * 验证码登录
     */
    private void codeLogin() {
        // Both fields are trimmed, so surrounding spaces never reach validation or the request.
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();

        // Checks run in order: empty phone, malformed phone, then empty code; the first failure
        // toasts and returns before any dialog is shown.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }

        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }

        // The loading dialog opens only after validation passes; each of the three callbacks below
        // closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_CODE)
                .addParam("mobile", phone + "")
                .addParam("captcha", code + "")
                .addParam("event", "login")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Saving the parsed login data must happen before finishing so the next
                        // screen sees the stored session.
                        LoginBean loginBean = JSONUtils.jsonString2Bean(data,LoginBean.class);
                        LoginCheckUtils.saveLoginInfo(loginBean);
                        // AppManager is asked to finish activities of this class, and then this
                        // instance is finished directly as well.
                        AppManager.getInstance().finishActivity(LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Network-level failures show a generic service-error string rather than
                        // any server message.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 密码 登录
     */
    private void pwdLogin() {
        // Uses the same phone checks as codeLogin, followed by password rules.
        String phone = edtPhone.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }

        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        // Length is measured after trimming, so "  abc12  " counts as 5 characters and is
        // rejected.
        if (pwd.length() < 6) {
            ToastUtils.show(mContext, "密码至少六位");
            return;
        }

        // The request is sent only after all four checks pass; the callbacks mirror codeLogin's.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_PWD)
                .addParam("mobile", phone + "")
                .addParam("password", pwd + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LoginBean loginBean = JSONUtils.jsonString2Bean(data,LoginBean.class);
                        LoginCheckUtils.saveLoginInfo(loginBean);
                        AppManager.getInstance().finishActivity(LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        e.printStackTrace();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendMessage() {
        // Only the phone is needed here; it must be non-empty and pass checkPhoneNum before a code
        // is requested.
        String phone = edtPhone.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }

        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }

        StyledDialogUtils.getInstance().loading(mContext);
        // The "login" event value pairs this code request with the same event sent by codeLogin.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_MESSAGE)
                .addParam("mobile", phone + "")
                .addParam("event", "login")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // The countdown on tvCode starts only after the server accepts the
                        // request, so a failed send leaves the button usable.
                        new TimerUtil(tvCode).timers();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * 三方登录
     *
     * @param type 三方登录渠道
     */
    private void loginByThirdPlatform(SHARE_MEDIA type) {
        // The config is set on UMShareAPI before getPlatformInfo at the end of this method, so
        // that call runs with it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo = true;
        UMShareAPI.get(this).setShareConfig(config);
        // The cast requires mContext to be an AppCompatActivity; the wait dialog is closed in
        // onComplete, onError and onCancel, but not in onStart.
        WaitDialog.show((AppCompatActivity) mContext, "加载中");
        UMAuthListener authListener = new UMAuthListener() {
            /**
             * @param platform 平台名称
             * @desc 授权开始的回调
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @param platform 平台名称
             * @param action   行为序号，开发者用不上
             * @param data     用户资料返回
             * @desc 授权成功的回调
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The profile map from Umeng supplies the "unionid" and "openid" entries passed to
                // thirdLogin; a missing key yields null.
                WaitDialog.dismiss();
                int type = PlatformUtils.TYPE_WEI_XIN;
                if (platform == SHARE_MEDIA.QQ) {
                    type = PlatformUtils.TYPE_QQ;
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    type = PlatformUtils.TYPE_WEI_XIN;
                } else if (platform == SHARE_MEDIA.SINA) {
                    type = PlatformUtils.TYPE_WEIBO;
                }

                // 只记录字段名，不输出令牌等敏感值
                LogUtils.e("TAG", "三方登录----" + data.keySet());
                //登录请求
                thirdLogin(data.get("unionid"), data.get("openid"));
            }

            /**
             * @param platform 平台名称
             * @param action   行为序号，开发者用不上
             * @param t        错误原因
             * @desc 授权失败的回调
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The wait dialog is closed after the toast, so the failure message is queued
                // while the dialog is still up.
                LogUtils.e("TAG", t.getLocalizedMessage());
                toast("授权失败");
                WaitDialog.dismiss();
            }

            /**
             * @param platform 平台名称
             * @param action   行为序号，开发者用不上
             * @desc 授权取消的回调
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                toast("授权取消");
                WaitDialog.dismiss();
            }
        };

        // Starts the Umeng flow; the result arrives asynchronously in authListener, which calls
        // thirdLogin on completion.
        UMShareAPI.get(mContext).getPlatformInfo(mContext, type, authListener);
    }

    /**
     * 三方登录
     *
     * @param unionId
     * @param openId
     */
    private void thirdLogin(String unionId, String openId) {
        // The unionId + "" concatenation turns a null unionId into the text "null", while openId
        // is added as passed.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_THIRD)
                .addParam("unionID", unionId + "")
                .addParam("openId", openId)

                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On success the server message is shown, the login data is saved, and
                        // only this activity is finished.
                        ToastUtils.show(mContext, msg);

                        LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                        LoginCheckUtils.saveLoginInfo(loginBean);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Every server error, whatever its code, shows the message and then opens
                        // BindPhoneActivity with both ids in the bundle.
                        ToastUtils.show(mContext, msg);

                            Bundle bundle = new Bundle();
                            bundle.putString("openId", unionId + "");
                            bundle.putString("id", openId);
                            MyApplication.openActivity(mContext, BindPhoneActivity.class, bundle);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Transport failures do not open the binding screen; they only toast.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

    public void openAuthScheme() {
        String appId = "YOUR_ALIPAY_APP_ID";

        Map<String, String> bizParams = new HashMap<>();
        // Builds the Alipay authorization URL with the app id, auth_user scope and an "init" state
        // as query parameters.
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=init");
        // The callback passed here is the openAuthCallback field, which receives the result once
        // the Alipay flow returns.
        new OpenAuthTask(LoginActivity.this).execute("haidao",
                OpenAuthTask.BizType.AccountAuth, bizParams, openAuthCallback, true);
    }

    /**
     * Created as a field so it exists before openAuthScheme passes it to OpenAuthTask; it reads
     * mContext when a result arrives.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {

        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            //获取auth_code
            if (resultCode == 9000) {
                // Only result code 9000 leads to reading auth_code; every other code goes to the
                // else branch.
                String authCode = bundle.getString("auth_code");
                // A 9000 result without a usable auth_code is treated as a failed authorization
                // and stops here.
                if (StringUtils.isEmpty(authCode)){
                    ToastUtils.show(mContext,"授权失败，请重新授权");
                    return;
                }
                // Logs only the bundle's key names, not their values.
                Log.i("LoginActivity", bundle.keySet().toString());
                // The auth code is exchanged server-side by aliLogin; the activity itself never
                // handles tokens.
                aliLogin(authCode);
            } else {
                // 其他状态值可以参考会话过程中的错误码说明
                LogUtils.e("TAG", "业务失败，结果码:" + resultCode);
                // Appending "" makes a null memo show as the text "null" instead of passing null
                // to the toast.
                ToastUtils.show(mContext, memo + "");
            }
        }
    };

    /**
     * 支付宝登录
     */
    private void aliLogin(String authCode) {
        // Sends the Alipay auth code to the server, which either logs in directly or reports that
        // a phone must be bound.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_ALI)
                .addParam("code", authCode + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);

                        // Success mirrors thirdLogin: save the parsed login data, then finish this
                        // activity only.
                        LoginBean loginBean = JSONUtils.jsonString2Bean(data,LoginBean.class);
                        LoginCheckUtils.saveLoginInfo(loginBean);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Only code -2 leads to phone binding; for example, code 500 toasts msg
                        // and returns.
                        if (code != -2) {
                            ToastUtils.show(mContext, msg);
                            return;
                        }

                        if (code == -2) {
                            // For -2 the server message text is passed on as the openId, and isAli
                            // tells BindPhoneActivity the account came from Alipay.
                            Bundle bundle = new Bundle();
                            bundle.putString("openId", msg);
                            bundle.putBoolean("isAli", true);
                            MyApplication.openActivity(mContext, BindPhoneActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
