/*
 * Links a third-party sign-in to a phone number: the user asks for an SMS code, types it and
 * submits. initData reads the account ids from the intent and wires both buttons. onClick either
 * requests the code through the base class's sendMessage or runs bindPhone. bindPhone checks the
 * phone and the code locally and posts them with the ids. On success it stores the returned login
 * data and closes this screen and LoginActivity.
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
 * 三方账号绑定手机号。微信：openId = unionid，id = openid；支付宝：openId = 账号 id，isAli = true
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvCode;
    private String mOpenId;
    private String mId;
    /**
     * Decides the request shape: true sends isAli, false sends id. A missing extra counts as
     * false.
     */
    private boolean isAli;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        initTitle("绑定手机号");
        mOpenId = getIntent().getStringExtra("openId");
        mId = getIntent().getStringExtra("id");
        isAli = getIntent().getBooleanExtra("isAli", false);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvCode = findViewById(R.id.tv_code);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // Uses the same event string that bindPhone posts along with the code.
                sendMessage(edtPhone, tvCode, "bindPhone");
                break;
            case R.id.tv_submit:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // Checks run in order and stop at the first failure, so an empty phone shows only the
        // first toast and no request is sent.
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
        // The loading dialog opened here is dismissed in each of the three callbacks, whatever the
        // outcome.
        StyledDialogUtils.getInstance().loading(mContext);
        // Concatenating with "" makes openId a non-null string; a missing extra is sent as the
        // text null.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_BIND_PHONE)
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("event", "bindPhone")
                .addParam("openId", "" + mOpenId);
        // When isAli is true, the request carries isAli=true and no id; otherwise it carries id
        // and no isAli parameter.
        if (isAli) {
            builder.addParam("isAli", "true");
        } else {
            builder.addParam("id", "" + mId);
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The data string is parsed into LoginBean and saved as the session before any
                // screen closes.
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                LoginCheckUtils.saveLoginInfo(loginBean);
                // Closes LoginActivity as well as this screen once the session is saved.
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
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }
}
