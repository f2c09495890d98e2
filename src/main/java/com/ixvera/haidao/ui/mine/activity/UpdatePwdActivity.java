/*
 * Lets the user change either the login password or the pay password. Each has its own tab with
 * its own phone, code and password fields. Tab clicks only swap which field group is visible. The
 * code and submit buttons pass an event string, changePwd or changePayPwd, to sendMessage or
 * submit. That string picks which fields are read, which URL and password parameter are used, and
 * it is also sent to the server, so the code request and the reset on one tab carry the same
 * event. Both phone fields start filled with the stored mobile number.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.utils.TimerUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Description: 修改密码
 */
public class UpdatePwdActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_login)
    LinearLayout llytLogin;
    @BindView(R.id.view_login)
    View viewLogin;
    @BindView(R.id.llyt_pay)
    LinearLayout llytPay;
    @BindView(R.id.view_pay)
    View viewPay;
    @BindView(R.id.llyt_login_content)
    LinearLayout llytLoginContent;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pay_content)
    LinearLayout llytPayContent;
    @BindView(R.id.edt_pay_phone)
    EditText edtPayPhone;
    @BindView(R.id.rlyt_pay_code)
    RelativeLayout rlytPayCode;
    @BindView(R.id.edt_pay_code)
    EditText edtPayCode;

    @BindView(R.id.edt_pay_pwd)
    EditText edtPayPwd;
    @BindView(R.id.edt_pay_confirm_pwd)
    EditText edtPayConfirmPwd;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_pay_code)
    TextView tvPayCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initData() {
        initTitle("修改密码");
        edtPhone.setText("" + MyApplication.mPreferenceProvider.getMobile());
        edtPayPhone.setText("" + MyApplication.mPreferenceProvider.getMobile());
    }


    @OnClick({R.id.llyt_login, R.id.llyt_pay, R.id.tv_code, R.id.tv_submit, R.id.tv_pay_code, R.id.tv_pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_login:
                // The chosen tab gets the theme colour and a visible underline. The other
                // underline is made INVISIBLE so it keeps its space, while the other content is
                // GONE so only one form takes up room.
                tvLogin.setTextColor(getResources().getColor(R.color.theme));
                viewLogin.setVisibility(View.VISIBLE);
                llytLoginContent.setVisibility(View.VISIBLE);
                tvPay.setTextColor(getResources().getColor(R.color.color_999999));
                viewPay.setVisibility(View.INVISIBLE);
                llytPayContent.setVisibility(View.GONE);
                break;
            case R.id.llyt_pay:
                tvPay.setTextColor(getResources().getColor(R.color.theme));
                viewPay.setVisibility(View.VISIBLE);
                llytPayContent.setVisibility(View.VISIBLE);
                tvLogin.setTextColor(getResources().getColor(R.color.color_999999));
                viewLogin.setVisibility(View.INVISIBLE);
                llytLoginContent.setVisibility(View.GONE);
                break;
            case R.id.tv_code:
                sendMessage("changePwd");
                break;
            case R.id.tv_submit:
                submit("changePwd");
                break;
            case R.id.tv_pay_code:
                sendMessage("changePayPwd");
                break;
            case R.id.tv_pay_submit:
                submit("changePayPwd");
                break;
        }
    }

    private void submit(String event) {
        // Each value is read from the login form first, then replaced with the pay form's field
        // when event is changePayPwd. Any other event uses the login fields.
        String phone = edtPhone.getText().toString().trim();
        if ("changePayPwd".equals(event)) {
            phone = edtPayPhone.getText().toString().trim();
        }
        String code = edtCode.getText().toString().trim();
        if ("changePayPwd".equals(event)) {
            code = edtPayCode.getText().toString().trim();
        }
        String pwd = edtPwd.getText().toString().trim();
        if ("changePayPwd".equals(event)) {
            pwd = edtPayPwd.getText().toString().trim();
        }
        String confirmPwd = edtConfirmPwd.getText().toString().trim();
        if ("changePayPwd".equals(event)) {
            confirmPwd = edtPayConfirmPwd.getText().toString().trim();
        }
        // Checks run in this order and stop at the first failure, each with its own toast. Nothing
        // is sent unless every check passes.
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
        // Length is measured after trim, so ' ab12 ' counts as 4 and is rejected, while 'abc123'
        // passes. The letter-and-digit rule is then left to InputCheckUtil.
        if (pwd.length() < 6) {
            ToastUtils.show(mContext, "密码至少六位");
            return;
        }
        if (!InputCheckUtil.isLetterDigit(pwd)) {
            ToastUtils.show(mContext, "密码必须是数字加字母");
            return;
        }
        if (StringUtils.isEmpty(confirmPwd)) {
            ToastUtils.show(mContext, "请确认密码");
            return;
        }
        // Both entries are trimmed before they are compared, so a trailing space typed in only one
        // of them does not count as a mismatch.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.show(mContext, "两次密码不一致");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // The pay password goes to the pay-password URL as payPassword. Every other event goes to
        // the account URL as password. mobile, captcha and event are added in both cases.
        if ("changePayPwd".equals(event)) {
            builder.url(NetUrlUtils.MINE_SETTING_PAY_PWD)
                    .addParam("payPassword", "" + pwd);
        } else {
            builder.url(NetUrlUtils.MINE_ACCOUNT_MANAGER)
                    .addParam("password", "" + pwd);
        }
        builder.addParam("mobile", "" + phone)
                .addParam("captcha", "" + code)
                .addParam("event", "" + event)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // On success the server's message is shown and the screen closes.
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

    /**
     * Requests a verification code for the current tab's phone number, after the same empty and
     * format checks that submit uses. The event tells the server which change the code is for.
     */
    private void sendMessage(String event) {
        String phone = edtPhone.getText().toString().trim();
        if ("changePayPwd".equals(event)) {
            phone = edtPayPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_MESSAGE)
                .addParam("mobile", "" + phone)
                .addParam("event", "" + event)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The countdown starts only after the server accepts the request. It runs on the
                // code button of the tab that asked: tvCode for changePwd, and tvPayCode for any
                // other event.
                if ("changePwd".equals(event)) {
                    TimerUtil timer = new TimerUtil(tvCode);
                    timer.timers();
                } else {
                    TimerUtil timer = new TimerUtil(tvPayCode);
                    timer.timers();
                }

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
