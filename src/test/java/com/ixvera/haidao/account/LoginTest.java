/*
 * Covers logging in with the test ApiServer: password login reached from the Mine tab's prompt,
 * code login for a new number, the two third-party buttons, phone binding and the agreement pages.
 * It also holds static helpers that AccountSettingsTest and RegisterTest import. They read and
 * seed the server's store directly: the last SMS code sent, user lookup and user creation. Other
 * helpers cover typing into fields, waiting for a toast, pressing a DialogX button and submitting
 * the password form. Every helper that uses the store needs server() to have run first.
 */
package com.ixvera.haidao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.ui.NormalWebViewActivity;
import com.ixvera.haidao.ui.login.BindPhoneActivity;
import com.ixvera.haidao.ui.login.LoginActivity;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Logging in: by password from the Mine tab's prompt, by SMS code, through WeChat/Alipay and phone binding; the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set only by server(); the store helpers below throw if it is still null.
     */
    static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppHost.startServer();
    }

    /** The last SMS code the stand-in sent to the number (the one its log shows). */
    @SuppressWarnings("unchecked")
    static String sms(String mobile) throws Exception {
        // The store keeps SMS codes in a private field, read here by reflection. Index 1 of the
        // stored array is the code, and a number that was never sent one has no entry, so
        // get(...)[1] throws.
        Field f = server.getStore().getClass().getDeclaredField("smsCodes");
        f.setAccessible(true);
        return ((Map<String, String[]>) f.get(server.getStore())).get(mobile)[1];
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static boolean toastIs(String text) throws InterruptedException {
        // Passes as soon as the latest toast has this text, waiting up to AppHost.waitFor's 10 s.
        return AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JSONObject user(String mobile) {
        // The first record in "users" with this mobile, which the tests then read fields from.
        return server.getStore().first("users", "mobile", mobile);
    }

    /** A user of the stand-in with password 123456, made for one test. */
    static JSONObject newUser(String mobile) {
        // The id comes from the store's own counter, so it cannot collide with seeded users.
        JSONObject u = new JSONObject();
        u.put("id", server.getStore().newId());
        u.put("mobile", mobile);
        u.put("password", "123456");
        // Takes the last four digits: "13911110012" gives "钓友0012".
        u.put("nickname", "钓友" + mobile.substring(7));
        // Added straight into the users table, so the user exists without going through
        // registration.
        server.getStore().t("users").add(u);
        return u;
    }

    /** Clicks a button of the DialogX dialog shown (on its top activity) and lets the dialog close. */
    public static void dialogButton(String text) {
        // textView returns null when no visible view has this exact text, and clicking null then
        // throws.
        AppHost.click(AppHost.textView(BaseDialog.getTopActivity().getWindow().getDecorView(), text));
        // Advances the looper's clock by a second so the dialog finishes closing before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Fills the password form of the login screen and submits it (the agreement already ticked). */
    public static void pwdLogin(LoginActivity login, String mobile, String pwd) {
        View screen = login.getWindow().getDecorView();
        // A hidden password field means the screen is in code-login mode, so tv_login_type
        // switches it first.
        if (login.findViewById(R.id.edt_pwd).getVisibility() != View.VISIBLE) {
            AppHost.click(login.findViewById(R.id.tv_login_type));
        }
        type(screen, R.id.edt_phone, mobile);
        type(screen, R.id.edt_pwd, pwd);
        AppHost.click(login.findViewById(R.id.tv_submit));
    }

    @Test
    public void passwordLoginFromTheMineTabPrompt() throws Exception {
        // No login first, so tapping llyt_info raises the login prompt, and confirming it starts
        // LoginActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showTab(4);
        View mine = main.get().getWindow().getDecorView();
        AppHost.click(main.get().findViewById(R.id.llyt_info));
        dialogButton("确定");
        LoginActivity login = AppHost.follow(main.get());
        pwdLogin(login, "13800000001", "123456");
        // The agreement is not ticked yet, so the first submit is refused. Ticking it once covers
        // every later call.
        assertTrue(toastIs("请先同意用户注册协议和隐私协议"));
        AppHost.click(login.findViewById(R.id.ll_agree));
        // Five characters fail the length check; 654321 then reaches the server and is refused
        // there, with the screen left open.
        pwdLogin(login, "13800000001", "12345");
        assertTrue(toastIs("密码至少六位"));
        pwdLogin(login, "13800000001", "654321");
        assertTrue(toastIs("密码错误"));
        assertFalse(login.isFinishing());
        pwdLogin(login, "13800000001", "123456");
        assertTrue(AppHost.waitFor(login::isFinishing));
        // The seeded account for 13800000001 has id 1, which the login saves.
        assertEquals("1", MyApplication.mPreferenceProvider.getUId());
        main.pause().resume();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine).contains("海钓新手")));
    }

    @Test
    public void codeLoginOpensAnAccountForANewNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        TextView tvCode = login.findViewById(R.id.tv_code);
        AppHost.click(tvCode);
        assertTrue(toastIs("请输入手机号"));
        type(screen, R.id.edt_phone, "13911110001");
        AppHost.click(tvCode);
        // After a code is sent, the button is disabled and shows "60s".
        assertTrue(AppHost.waitFor(() -> "60s".equals(tvCode.getText().toString()) && !tvCode.isEnabled()));
        AppHost.click(login.findViewById(R.id.ll_agree));
        // Picks a code that cannot match the real one: 111111 if the real code is 999999,
        // otherwise 999999.
        type(screen, R.id.edt_code, sms("13911110001").equals("999999") ? "111111" : "999999");
        AppHost.click(login.findViewById(R.id.tv_submit));
        assertTrue(toastIs("验证码错误"));
        type(screen, R.id.edt_code, sms("13911110001"));
        AppHost.click(login.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(login::isFinishing));
        // The new number now has a server record, and its id is what the login saved.
        assertEquals(user("13911110001").getString("id"), MyApplication.mPreferenceProvider.getUId());
    }

    @Test
    public void weChatAndAlipaySignInAreRefusedByTheirStandIns() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.click(login.findViewById(R.id.iv_wx));
        // Both third-party buttons are checked against the agreement first, like the password
        // form.
        assertTrue(toastIs("请先同意用户注册协议和隐私协议"));
        AppHost.click(login.findViewById(R.id.ll_agree));
        AppHost.click(login.findViewById(R.id.iv_wx));
        assertTrue(toastIs("未安装微信"));
        AppHost.click(login.findViewById(R.id.iv_ali));
        assertTrue(toastIs("未授权"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindPhoneLogsTheThirdPartyAccountIn() throws Exception {
        // The value passed as "openId" is the one later found in the user's wxUnionId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("openId", "wx-union-new").putExtra("id", "wx-open-new");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        View screen = bind.getWindow().getDecorView();
        // With the phone field empty, submit stops at the phone check.
        AppHost.click(bind.findViewById(R.id.tv_submit));
        assertTrue(toastIs("请输入手机号"));
        type(screen, R.id.edt_phone, "13911110002");
        AppHost.click(bind.findViewById(R.id.tv_code));
        // Waits until the code button is disabled, meaning the code was sent, before sms reads it.
        assertTrue(AppHost.waitFor(() -> !bind.findViewById(R.id.tv_code).isEnabled()));
        type(screen, R.id.edt_code, sms("13911110002"));
        AppHost.click(bind.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(bind::isFinishing));
        assertEquals("wx-union-new", user("13911110002").getString("wxUnionId"));
        assertEquals(user("13911110002").getString("id"), MyApplication.mPreferenceProvider.getUId());
    }

    @Test
    public void agreementsOpenInTheWebScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.click(login.findViewById(R.id.tv_registration_protocol));
        // The agreement link starts NormalWebViewActivity, which loads the AGREE_REGISTER URL.
        NormalWebViewActivity web = AppHost.follow(login);
        assertTrue(AppHost.texts(web.getWindow().getDecorView()).contains("用户协议"));
        assertEquals(NetUrlUtils.AGREE_REGISTER, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // With isHtmlText set, the "url" extra is loaded as HTML through loadDataWithBaseURL
        // instead of as an address.
        Intent html = new Intent(login, NormalWebViewActivity.class).putExtra("title", "放钓规则").putExtra("url", "<p>每人限钓5斤</p>").putExtra("isHtmlText", true);
        web = Robolectric.buildActivity(NormalWebViewActivity.class, html).setup().get();
        assertTrue(AppHost.texts(web.getWindow().getDecorView()).contains("放钓规则"));
        assertEquals("<p>每人限钓5斤</p>", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }
}
