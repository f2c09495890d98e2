/*
 * Drives the Mine tab's account screens against ApiServer and checks the resulting toasts and the
 * server's user records. mineTab adds a fresh user, logs it in and only then builds MainActivity
 * on tab 4, so each test starts logged in. submit drives the shared form of UpdatePwdActivity
 * (request code, type code and both passwords, submit) for either its login section or its pay
 * section. The helpers and the server reference come from LoginTest.
 */
package com.ixvera.haidao.account;

import static com.ixvera.haidao.account.LoginTest.newUser;
import static com.ixvera.haidao.account.LoginTest.sms;
import static com.ixvera.haidao.account.LoginTest.toastIs;
import static com.ixvera.haidao.account.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.ui.mine.activity.PersonDataActivity;
import com.ixvera.haidao.ui.mine.activity.SettingActivity;
import com.ixvera.haidao.ui.mine.activity.UpdatePwdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From the Mine tab: settings (login and pay password, logging out) and the person data screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @BeforeClass
    public static void server() throws Exception {
        // Goes through LoginTest.server() so that LoginTest's static server field is set; sms,
        // user and newUser all read that field.
        LoginTest.server();
    }

    /**
     * Server data lasts for the whole JVM, so each test passes its own number to avoid clashing
     * with users made elsewhere.
     */
    private static ActivityController<MainActivity> mineTab(String mobile) throws Exception {
        newUser(mobile);
        // Logs in before MainActivity is built, so the activity starts with the saved login.
        AppHost.login(mobile, "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showTab(4);
        return main;
    }

    /** Asks for a code with the tab's code button, then fills the code and both passwords and submits. */
    private static void submit(View screen, int codeView, int code, int pwd, int confirm, int submit, String pass, String again) throws Exception {
        TextView tvCode = screen.findViewById(codeView);
        // While an earlier request's countdown runs the button is disabled. A second submit in the
        // same test skips it and reuses the last code sent.
        if (tvCode.isEnabled()) {
            AppHost.click(tvCode);
            assertTrue(AppHost.waitFor(() -> !tvCode.isEnabled()));
        }
        // The number comes from the saved login rather than a parameter; sms returns the last code
        // sent to it.
        type(screen, code, sms(MyApplication.mPreferenceProvider.getMobile()));
        type(screen, pwd, pass);
        type(screen, confirm, again);
        AppHost.click(screen.findViewById(submit));
    }

    @Test
    public void settingsChangeTheLoginPasswordThenLogOut() throws Exception {
        ActivityController<MainActivity> main = mineTab("13911110010");
        AppHost.click(main.get().findViewById(R.id.iv_setting));
        SettingActivity setting = AppHost.follow(main.get());
        AppHost.click(setting.findViewById(R.id.tv_update_pwd));
        UpdatePwdActivity update = AppHost.follow(setting);
        View screen = update.getWindow().getDecorView();
        assertEquals("13911110010", ((TextView) update.findViewById(R.id.edt_phone)).getText().toString());
        submit(screen, R.id.tv_code, R.id.edt_code, R.id.edt_pwd, R.id.edt_confirm_pwd, R.id.tv_submit, "sea2024", "sea2025");
        // A mismatched confirmation leaves the screen open, so the same form is submitted again.
        assertTrue(toastIs("两次密码不一致"));
        submit(screen, R.id.tv_code, R.id.edt_code, R.id.edt_pwd, R.id.edt_confirm_pwd, R.id.tv_submit, "sea2024", "sea2024");
        assertTrue(AppHost.waitFor(update::isFinishing));
        // The new password is checked directly in the server's user record.
        assertEquals("sea2024", LoginTest.user("13911110010").getString("password"));

        // SettingActivity is still open under the finished update screen, so its logout button can
        // be used.
        AppHost.click(setting.findViewById(R.id.tv_logout));
        LoginTest.dialogButton("确定");
        assertTrue(setting.isFinishing());
        // Logging out leaves the saved token as an empty string.
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        // The test expects the logged-out label only after MainActivity passes through pause and
        // resume.
        main.pause().resume();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.get().getWindow().getDecorView()).contains("未登录")));
    }

    @Test
    public void payPasswordNeedsLettersAndDigits() throws Exception {
        mineTab("13911110011");
        // Built directly rather than by clicking through; the login saved by mineTab is all it
        // needs.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.click(setting.findViewById(R.id.tv_update_pwd));
        UpdatePwdActivity update = AppHost.follow(setting);
        View screen = update.getWindow().getDecorView();
        // The pay section must be opened first, so its visibility is asserted before the form is
        // filled.
        AppHost.click(update.findViewById(R.id.llyt_pay));
        assertEquals(View.VISIBLE, update.findViewById(R.id.llyt_pay_content).getVisibility());
        submit(screen, R.id.tv_pay_code, R.id.edt_pay_code, R.id.edt_pay_pwd, R.id.edt_pay_confirm_pwd, R.id.tv_pay_submit, "123456", "123456");
        assertTrue(toastIs("密码必须是数字加字母"));
        submit(screen, R.id.tv_pay_code, R.id.edt_pay_code, R.id.edt_pay_pwd, R.id.edt_pay_confirm_pwd, R.id.tv_pay_submit, "pay123", "pay123");
        assertTrue(AppHost.waitFor(update::isFinishing));
        JSONObject user = LoginTest.user("13911110011");
        assertEquals("pay123", user.getString("payPassword"));
        // Still 123456 as set by newUser, so changing the pay password left the login password
        // alone.
        assertEquals("123456", user.getString("password"));
    }

    @Test
    public void personDataSavesTheNickname() throws Exception {
        ActivityController<MainActivity> main = mineTab("13911110012");
        AppHost.click(main.get().findViewById(R.id.llyt_info));
        PersonDataActivity person = AppHost.follow(main.get());
        View screen = person.getWindow().getDecorView();
        // newUser's nickname is the prefix plus mobile.substring(7), so "13911110012" gives
        // "钓友0012".
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).containsAll(java.util.Arrays.asList("钓友0012", "13911110012"))));
        // A lone space is refused just like an empty nickname.
        type(screen, R.id.edt_nickname, " ");
        AppHost.click(person.findViewById(R.id.tv_save));
        assertTrue(toastIs("请输入昵称"));
        type(screen, R.id.edt_nickname, "海上钓客");
        AppHost.click(person.findViewById(R.id.tv_save));
        assertTrue(AppHost.waitFor(person::isFinishing));
        assertEquals("海上钓客", LoginTest.user("13911110012").getString("nickname"));
        main.pause().resume();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.get().getWindow().getDecorView()).contains("海上钓客")));
    }
}
