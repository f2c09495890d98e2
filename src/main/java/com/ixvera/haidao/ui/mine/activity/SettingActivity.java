/*
 * Offers two actions: changing the password, which is allowed only for a logged-in user, and
 * logging out after a confirm dialog. One click listener serves both views and branches on the
 * view id.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.graphics.Color;
import android.view.View;

import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

/**
 * 设置：修改密码、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initTitle("设置");
        findViewById(R.id.tv_update_pwd).setOnClickListener(this);
        View tvLogout = findViewById(R.id.tv_logout);
        tvLogout.setOnClickListener(this);
        // Login state is read once here, so the logout view's visibility does not change while the
        // screen stays open.
        tvLogout.setVisibility(LoginCheckUtils.checkUserIsLogin(mContext) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_pwd:
                // The check shows its own dialog when the user is not logged in, and this branch
                // then returns without opening UpdatePwdActivity.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, UpdatePwdActivity.class);
                break;
            case R.id.tv_logout:
                MessageDialog.show("温馨提示", "您确定退出登录吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, view) -> {
                            // User info is cleared before the screen closes. Returning false lets
                            // the dialog close after OK.
                            LoginCheckUtils.clearUserInfo(mContext);
                            toast("已退出登录");
                            finish();
                            return false;
                        }).show();
                break;
        }
    }
}
