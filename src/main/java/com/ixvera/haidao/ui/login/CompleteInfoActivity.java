/*
 * Final step of registration. It shows the phone and the invite code carried in the intent and, on
 * submit, posts the whole registration in one request. Every value comes from intent extras;
 * nothing is typed on this screen. codeType picks the endpoint and the extra fields. On success
 * the login data is stored only when a token comes back, and the register screens are then closed.
 */
package com.ixvera.haidao.ui.login;

import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.AppManager;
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
 * 完善信息：扫邀请码后提交注册。codeType 1 手机号注册，2 三方账号注册（QRCodeActivity 传入）
 */
public class CompleteInfoActivity extends BaseActivity {

    /**
     * Defaults to 1 when the extra is missing, which takes the plain phone registration path.
     */
    private int codeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void initData() {
        initTitle("完善信息");
        codeType = getIntent().getIntExtra("codeType", 1);
        TextView tvPhone = findViewById(R.id.tv_phone);
        TextView tvInviteCode = findViewById(R.id.tv_invite_code);
        tvPhone.setText("" + getIntent().getStringExtra("phone"));
        // The invite code shown here is the shopId extra, the same value later posted as shopId.
        tvInviteCode.setText("" + getIntent().getStringExtra("shopId"));
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        StyledDialogUtils.getInstance().loading(mContext);
        // Shared parameters go on first; the url is chosen in the branch below because it depends
        // on codeType.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .addParam("mobile", "" + getIntent().getStringExtra("phone"))
                .addParam("captcha", "" + getIntent().getStringExtra("code"))
                .addParam("password", "" + getIntent().getStringExtra("password"))
                .addParam("shopId", "" + getIntent().getStringExtra("shopId"))
                .addParam("event", "register");
        // Only codeType 2 adds openId, id and platform; any other value, not just 1, posts to
        // LOGIN_REGISTER.
        if (codeType == 2) {
            builder.url(NetUrlUtils.THIRD_REGIST)
                    .addParam("openId", "" + getIntent().getStringExtra("openId"))
                    .addParam("id", "" + getIntent().getStringExtra("id"))
                    .addParam("platform", "" + getIntent().getStringExtra("platform"));
        } else {
            builder.url(NetUrlUtils.LOGIN_REGISTER);
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // A reply without a token still counts as success: the user stays logged out and
                // LoginActivity stays open, but this screen and RegisterActivity close.
                if (loginBean != null && !StringUtils.isEmpty(loginBean.getToken())) {
                    LoginCheckUtils.saveLoginInfo(loginBean);
                    AppManager.getInstance().finishActivity(LoginActivity.class);
                }
                // Finished in both cases, so the register form is not left under this screen.
                AppManager.getInstance().finishActivity(RegisterActivity.class);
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
