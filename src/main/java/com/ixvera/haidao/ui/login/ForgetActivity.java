/*
 * Resets a password by phone. The user requests an SMS code for the forgetPwd event, then submits
 * the phone, the code and a new password typed twice. submit checks the input in a fixed order
 * and, on the first failure, shows one toast and sends nothing. Otherwise it posts to LOGIN_FORGET
 * and closes the screen on success. Each outcome dismisses the loading dialog.
 */
package com.ixvera.haidao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvCode;
    private EditText edtPwd;
    private EditText edtConfirmPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData() {
        initTitle("忘记密码");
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
                // Sends the code request with the forgetPwd event, the same string submit posts
                // along with the code.
                sendMessage(edtPhone, tvCode, "forgetPwd");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // All four inputs are trimmed, so leading or trailing spaces in a password are dropped
        // before the length check and before it is sent.
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        String confirmPwd = edtConfirmPwd.getText().toString().trim();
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
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        // Length counts trimmed characters: "12345" is refused and "123456" passes.
        if (pwd.length() < 6) {
            ToastUtils.show(mContext, "密码至少六位");
            return;
        }
        // Checked only after the length check, so a short password reports its length even when
        // the two entries differ. For example, "abc123" against "abc124" stops here.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.show(mContext, "两次密码不一致");
            return;
        }
        // The dialog is dismissed in every callback before its toast appears.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_FORGET)
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("password", pwd)
                .addParam("event", "forgetPwd")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // No login happens here: success shows the server message and closes this
                        // screen, returning to the one below.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures show a fixed resource string instead of a server
                        // message.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
