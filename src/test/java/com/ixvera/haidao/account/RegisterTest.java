/*
 * Runs registration, password reset and the invitation-based registration against the test
 * ApiServer, checking toasts and the server's user records. fill types the phone, waits out any
 * running code countdown, requests a code, reads it back through LoginTest.sms and types both
 * passwords. Register and forget both reuse that form. CompleteInfoActivity instead receives
 * phone, code and password as intent extras, so its test asks the store for codes directly.
 */
package com.ixvera.haidao.account;

import static com.ixvera.haidao.account.LoginTest.newUser;
import static com.ixvera.haidao.account.LoginTest.sms;
import static com.ixvera.haidao.account.LoginTest.toastIs;
import static com.ixvera.haidao.account.LoginTest.type;
import static com.ixvera.haidao.account.LoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.ui.login.CompleteInfoActivity;
import com.ixvera.haidao.ui.login.ForgetActivity;
import com.ixvera.haidao.ui.login.LoginActivity;
import com.ixvera.haidao.ui.login.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Registering from the login screen, resetting a forgotten password, and completing a registration after the invitation scan. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @BeforeClass
    public static void server() throws Exception {
        // Sets LoginTest's shared server field, which sms and user read.
        LoginTest.server();
    }

    /** Fills phone, code (sent through tv_code) and both passwords of the register / forget form. */
    private static void fill(View screen, String mobile, String pwd, String confirm) throws Exception {
        type(screen, R.id.edt_phone, mobile);
        // a code sent before keeps tv_code counting down for 60 s: wait it out as a user must
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppHost.click(screen.findViewById(R.id.tv_code));
        // The button turns disabled once the code request is accepted; only then is there a code
        // for sms to read.
        assertTrue(AppHost.waitFor(() -> !screen.findViewById(R.id.tv_code).isEnabled()));
        type(screen, R.id.edt_code, sms(mobile));
        type(screen, R.id.edt_pwd, pwd);
        type(screen, R.id.edt_confirm_pwd, confirm);
    }

    @Test
    public void registerMakesAUserAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.click(login.findViewById(R.id.tv_register));
        RegisterActivity register = AppHost.follow(login);
        View screen = register.getWindow().getDecorView();
        // 13800000002 already belongs to a seeded user, so registration is refused.
        fill(screen, "13800000002", "fish1234", "fish1234");
        AppHost.click(register.findViewById(R.id.tv_submit));
        assertTrue(toastIs("该手机号已注册"));
        fill(screen, "13911110005", "fish1234", "fish123");
        AppHost.click(register.findViewById(R.id.tv_submit));
        assertTrue(toastIs("两次密码不一致"));
        // Only the confirmation is fixed; the code and password typed by fill still stand.
        type(screen, R.id.edt_confirm_pwd, "fish1234");
        AppHost.click(register.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(register::isFinishing));
        assertEquals("fish1234", user("13911110005").getString("password"));
        assertEquals(user("13911110005").getString("id"), MyApplication.mPreferenceProvider.getUId());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        newUser("13911110006");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.click(login.findViewById(R.id.tv_forget));
        ForgetActivity forget = AppHost.follow(login);
        View screen = forget.getWindow().getDecorView();
        // Five-character passwords fail the length check before anything is sent.
        fill(screen, "13911110006", "12345", "12345");
        AppHost.click(forget.findViewById(R.id.tv_submit));
        assertTrue(toastIs("密码至少六位"));
        // Both fields are retyped; the code from fill is kept.
        type(screen, R.id.edt_pwd, "sea2024");
        type(screen, R.id.edt_confirm_pwd, "sea2024");
        AppHost.click(forget.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(forget::isFinishing));
        assertEquals("sea2024", user("13911110006").getString("password"));
        // LoginActivity is still open under the finished reset screen. The old password 123456 is
        // now refused and the new one logs in.
        AppHost.click(login.findViewById(R.id.ll_agree));
        LoginTest.pwdLogin(login, "13911110006", "123456");
        assertTrue(toastIs("密码错误"));
        LoginTest.pwdLogin(login, "13911110006", "sea2024");
        assertTrue(AppHost.waitFor(login::isFinishing));
    }

    @Test
    public void completeInfoRegistersWithTheScannedInvitation() throws Exception {
        // Sends the code through the store with purpose "register", because this screen takes the
        // code as an extra rather than asking for one.
        LoginTest.server.getStore().sendSms("13911110007", "register");
        // codeType 1 registers by phone; the shopId "2" ends up as the new user's parentId.
        Intent byPhone = new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("codeType", 1)
                .putExtra("phone", "13911110007").putExtra("code", sms("13911110007")).putExtra("password", "fish1234").putExtra("shopId", "2");
        CompleteInfoActivity complete = Robolectric.buildActivity(CompleteInfoActivity.class, byPhone).setup().get();
        assertTrue(AppHost.texts(complete.getWindow().getDecorView()).contains("13911110007"));
        AppHost.click(complete.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(complete::isFinishing));
        assertEquals("2", user("13911110007").getString("parentId"));

        LoginTest.server.getStore().sendSms("13911110008", "register");
        // The copy keeps byPhone's extras, so password and shopId carry over while codeType 2 adds
        // the third-party ids.
        Intent byWeChat = new Intent(byPhone).putExtra("codeType", 2).putExtra("phone", "13911110008").putExtra("code", sms("13911110008"))
                .putExtra("openId", "wx-union-8").putExtra("id", "wx-open-8").putExtra("platform", "weixin");
        CompleteInfoActivity third = Robolectric.buildActivity(CompleteInfoActivity.class, byWeChat).setup().get();
        AppHost.click(third.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(third::isFinishing));
        // As with phone binding, the "openId" extra is stored as wxUnionId.
        assertEquals("wx-union-8", user("13911110008").getString("wxUnionId"));
        assertEquals(user("13911110008").getString("id"), MyApplication.mPreferenceProvider.getUId());
    }
}
