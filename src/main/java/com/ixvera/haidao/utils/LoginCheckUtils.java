/*
 * Keeps the login session in the shared mPreferenceProvider, and a user counts as logged in only
 * when both the stored uid and token are non-empty. The saveLoginInfo overloads write the user's
 * fields after a login or a profile load, and clearUserInfo blanks them. The check methods show a
 * DialogX prompt whose confirm button opens LoginActivity.
 */
package com.ixvera.haidao.utils;

import static com.ixvera.haidao.MyApplication.mPreferenceProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.base.BasicBean;
import com.ixvera.haidao.ui.login.LoginActivity;
import com.ixvera.haidao.ui.login.bean.LoginBean;
import com.ixvera.haidao.ui.mine.bean.PersonDataBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

/**
 * 描述:  用户是否登录判断工具类
 */
public class LoginCheckUtils {
    private static final String TAG = "LoginCheckUtils";

    /**
     * The context argument is not read; the answer comes only from the two stored values.
     */
    public static boolean checkUserIsLogin(Context mContext) {
        String uid = mPreferenceProvider.getUId();
        String token = mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    /**
     * The callback runs only when the user is not logged in, and then with false; when the user is
     * logged in the method returns without calling it. Preferences are cleared before the callback
     * runs, so the callback already sees blank values.
     */
    public static void checkUserIsLogin(Activity mContext, CheckCallBack checkCallBack) {
        String uid = mPreferenceProvider.getUId();
        String token = mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(token)) {
            clearUserInfo(mContext);
            checkCallBack.onCheckResult(false);
            showLoginDialog(mContext, false);
        }
    }

    /**
     * 未登录时弹窗提示，确定后跳转登录页
     *
     * @param mContext 当前页面
     * @param isExit   未使用
     */
    public static void showLoginDialog(Activity mContext, boolean isExit) {
        MessageDialog.show("温馨提示", "您还没有登录，请先登录！", "确定", "取消")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                .setOkButton((dialog, v) -> {
                    // Returning false from the confirm listener lets DialogX close the dialog
                    // after the login page is started.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return false;
                })
                .show();
    }

    public static boolean checkLoginShowDialog(Activity mContext) {
        // Unlike the callback version, this one leaves the stored preferences as they are when the
        // user is not logged in.
        if (!checkUserIsLogin(mContext)) {
            showLoginDialog(mContext, false);
            return false;
        }
        return true;
    }

    public interface CheckCallBack {
        /**
         * Receives only false, from checkUserIsLogin(Activity, CheckCallBack).
         */
        void onCheckResult(boolean isLogin);
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(PersonDataBean userInfo) {
        // Every value is joined to a string, so a null field is stored as the text "null". This
        // overload does not write the token.
        mPreferenceProvider.setUId(userInfo.getId() + "");
        mPreferenceProvider.setUserName(userInfo.getNickname() + "");
        mPreferenceProvider.setMobile("" + userInfo.getMobile());
        mPreferenceProvider.setPhoto(userInfo.getAvatar() + "");
        mPreferenceProvider.setHxName("" + userInfo.getHxId());
        mPreferenceProvider.setHxPwd("" + userInfo.getHxPassword());
        mPreferenceProvider.setShopId("" + userInfo.getShopId());
        mPreferenceProvider.setUId("" + userInfo.getId());
        mPreferenceProvider.setUserLevel("" + userInfo.getUserType());
        mPreferenceProvider.setIsPayPwd("" + userInfo.getIsSetPayPassword());
        mPreferenceProvider.setQrCode("" + userInfo.getQrCode());
        mPreferenceProvider.setIsBindThirdAccount(userInfo.getIsBindThirdAccount() + "");
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginBean userInfo) {
        // Values are stored as returned, and only the third-account flag is turned into a string.
        // Shop id, pay-password flag and QR code are not written here. After storing, login() runs
        // and "refreshAlias" is posted on RxBus for any subscriber.
        mPreferenceProvider.setToken(userInfo.getToken());
        mPreferenceProvider.setUId(userInfo.getUser().getId());
        mPreferenceProvider.setUserName(userInfo.getUser().getNickname());
        mPreferenceProvider.setMobile(userInfo.getUser().getMobile());
        mPreferenceProvider.setPhoto(userInfo.getUser().getAvatar());
        mPreferenceProvider.setHxName(userInfo.getUser().getHxId());
        mPreferenceProvider.setHxPwd(userInfo.getUser().getHxPassword());
        mPreferenceProvider.setUserLevel(userInfo.getUser().getUserType());
        mPreferenceProvider.setIsBindThirdAccount(userInfo.getUser().getIsBindThirdAccount() + "");
        login();
        RxBus.getInstance().post("refreshAlias");
    }


    /**
     * 更新用户信息
     *
     * @param userInfo 用户信息
     */
    public static void updateUserInfo(BasicBean userInfo) {
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo(Activity mContext) {
        // Blanking the token and uid makes checkUserIsLogin return false afterwards. The
        // pay-password flag is reset to "0" and the user type to 0, not emptied.
        mPreferenceProvider.setToken("");
        mPreferenceProvider.setUId("");
        mPreferenceProvider.setUserName("");
        mPreferenceProvider.setUserType(0);
        mPreferenceProvider.setMobile("");
        mPreferenceProvider.setPhoto("");
        mPreferenceProvider.setShopId("");
        mPreferenceProvider.setIdNumber("");
        mPreferenceProvider.setRealName("");
        mPreferenceProvider.setIMUserName("");
        mPreferenceProvider.setHxPwd("");
        mPreferenceProvider.setHxName("");
        mPreferenceProvider.setShopId("");
        mPreferenceProvider.setQrCode("");
        mPreferenceProvider.setUserLevel("");
        mPreferenceProvider.setIsBindThirdAccount("");
        mPreferenceProvider.setIsPayPwd("0");
    }

    /**
     * 登录成功后调用
     */
    private static void login() {

    }


    /**
     * 注册
     */
    private static void register() {

    }

    /**
     * 清除第三方登录信息
     *
     * @param mContext 当前页面
     */
    private static void clearAuthLogin(Activity mContext) {

    }

}
