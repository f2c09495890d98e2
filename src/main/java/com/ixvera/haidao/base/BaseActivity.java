/*
 * Common base for the app's pages. onCreate registers the page with AppManager, inflates the
 * layout from getLayoutId, binds ButterKnife views and styles the status bar from two overridable
 * hooks; onDestroy unregisters the page. Subclasses also get a title-bar helper that wires the
 * back button, and sendMessage. sendMessage validates a phone number, shows the shared loading
 * dialog while it posts the code request, and starts a countdown on success.
 */
package com.ixvera.haidao.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.utils.TimerUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * 页面基类：onCreate 设置布局、绑定控件、设置状态栏；initData 在子类 onCreate 之后、第一次 onResume
 * 之前执行一次。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and typed as Activity so it can go to helpers that need one, such as
     * the loading dialog.
     */
    protected Activity mContext;
    private boolean mDataInited = false;

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * 状态栏颜色资源；R.color.transparent 时内容延伸到状态栏下面
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * 状态栏文字图标是否用深色
     */
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        int color = getStatusBarColor();
        // Compared as resource ids, so only that exact id selects transparent mode; any other id
        // is painted as a solid color, even a transparent one.
        if (color == R.color.transparent) {
            StatusBarUtils.setTransparent(this);
        } else {
            StatusBarUtils.setStatusBarColor(this, color);
        }
        StatusBarUtils.setAndroidNativeLightStatusBar(this, needStatusBarDarkText());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart and onRestoreInstanceState, so views are bound and saved
        // state is restored when initData runs.
        if (!mDataInited) {
            mDataInited = true;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page closed through AppManager.finishActivity is already off the stack, and this
        // second remove then does nothing.
        AppManager.getInstance().removeActivity(this);
    }

    public void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }

    /**
     * 设置标题栏标题，返回键关闭页面
     */
    public void initTitle(String title) {
        // Both views are optional; a layout without the title or the back view just skips that
        // part.
        TextView centerTitle = findViewById(R.id.center_title);
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 发送验证码 (注册、忘记密码、绑定手机号): the number in edtPhone gets the code of the event; tvCode counts down.
     */
    protected void sendMessage(EditText edtPhone, TextView tvCode, String event) {
        // The trimmed number must pass checkPhoneNum before any request, so only 11 digits
        // starting with 1 and then 3 to 9 are sent.
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        // Each of the three callbacks dismisses the loading dialog, so it closes however the
        // request ends.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_MESSAGE)
                .addParam("mobile", phone)
                .addParam("event", event)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // The countdown on tvCode starts only after a successful send.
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
                        // Transport failures show a fixed string resource, since no server message
                        // exists here, unlike onSuccess and onError.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
