/*
 * Registers a new account with a phone, an SMS code and a password typed twice. onClick either
 * requests a code through the base class's sendMessage with the register event or runs checkInput,
 * and calls register only when every check passes. register reads the fields again and posts them
 * to LOGIN_REGISTER. When the reply carries a token, it saves the session and closes
 * LoginActivity. This screen closes on any success.
 */
package com.ixvera.haidao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.login.bean.LoginBean;
import com.ixvera.haidao.utils.LoginCheckUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 注册：手机号、验证码、密码
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvCode;
    private EditText edtPwd;
    private EditText edtConfirmPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        initTitle("注册");
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvCode = findViewById(R.id.tv_code);
        edtPwd = findViewById(R.id.edt_pwd);
        edtConfirmPwd = findViewById(R.id.edt_confirm_pwd);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                sendMessage(edtPhone, tvCode, "register");
                break;
            case R.id.tv_submit:
                // Checking and sending are split: checkInput only reads and shows toasts, and
                // register only sends, relying on the checks having passed.
                if (checkInput()) {
                    register();
                }
                break;
        }
    }

    /**
     * Returns true only if all six checks pass, in this order: phone present, phone format, code
     * present, password present, at least six characters, confirmation equal. The first failure
     * shows its toast and returns false, so each tap shows at most one message.
     */
    private boolean checkInput() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        String confirmPwd = edtConfirmPwd.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return false;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "请输入密码");
            return false;
        }
        // Measured after trimming: "  12345 " becomes "12345", five characters, and is refused.
        if (pwd.length() < 6) {
            ToastUtils.show(mContext, "密码至少六位");
            return false;
        }
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.show(mContext, "两次密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 注册
     */
    private void register() {
        StyledDialogUtils.getInstance().loading(mContext);
        // The fields are read again here and trimmed the same way as in checkInput, so the posted
        // values equal the checked ones.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_REGISTER)
                .addParam("mobile", edtPhone.getText().toString().trim())
                .addParam("captcha", edtCode.getText().toString().trim())
                .addParam("password", edtPwd.getText().toString().trim())
                .addParam("event", "register")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // 注册成功即登录
                        LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                        // With an empty or missing token the user stays logged out. This screen
                        // still closes and LoginActivity stays, so the user can sign in there.
                        if (loginBean != null && !StringUtils.isEmpty(loginBean.getToken())) {
                            LoginCheckUtils.saveLoginInfo(loginBean);
                            AppManager.getInstance().finishActivity(LoginActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server rejections show the server's msg and keep the form filled for
                        // another try.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Transport failures show a fixed resource string, and the form also stays
                        // as it is.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
