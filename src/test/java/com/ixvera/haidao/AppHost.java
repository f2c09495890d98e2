package com.ixvera.haidao;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.haidao.api.NetUrlUtils;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.ui.login.bean.LoginBean;
import com.ixvera.haidao.utils.LoginCheckUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the start command and the tests: starts the API stand-in, points the app at it (before
 * NetUrlUtils loads), idles the main looper while replies arrive, reads the screen and writes screenshots.
 */
public final class AppHost {
    private static ApiServer server;

    private AppHost() {
    }

    /**
     * Starts the stand-in once per JVM (fresh seed state) and points the app's BASEURL at it. Every test class calls
     * it first, so it also drops DialogX dialogs an earlier class left open: their views would still lay out here.
     */
    public static ApiServer startServer() throws Exception {
        BaseDialog.cleanAll();
        if (server == null) {
            // Port 0 lets the system pick a free port unless -Dhaidao.port is given.
            server = ApiServer.start(Integer.getInteger("haidao.port", 0));
            // Set only on the first start; NetUrlUtils must not have been loaded before this
            // property exists.
            System.setProperty("haidao.baseurl", server.getBaseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds or 10 s pass; returns the condition's last value. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the callbacks that network threads posted to the main looper before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                // Checked once more after the timeout so the caller gets the final value, not a
                // stale false.
                return condition.getAsBoolean();
            }
            Thread.sleep(50);
        }
    }

    /** Lets pending replies land for a while. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A millis of zero or less never idles at all.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest trimmed, so "  A " is listed as "A".
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Logs the user in as LoginActivity does after LOGIN_PWD: the reply's LoginBean goes through LoginCheckUtils.saveLoginInfo. */
    public static void login(String mobile, String password) throws Exception {
        Request request = new Request.Builder().url(NetUrlUtils.LOGIN_PWD)
                .post(new FormBody.Builder().add("mobile", mobile).add("password", password).build()).build();
        // Synchronous call on the test thread; the response is closed by the try block.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject reply = JSONObject.parseObject(response.body().string());
            // Only the reply's data field is used.
            LoginCheckUtils.saveLoginInfo(JSONUtils.jsonString2Bean(reply.getString("data"), LoginBean.class));
        }
    }

    /** The first shown view under root whose text equals the given text, or null. */
    public static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match after trimming; the first hit in depth-first order wins.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view as a user would and lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        // Idling lets work that the click handler posted run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // The started intent is consumed here; with none started the intent is null and the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Unchecked cast: the caller's T must match the class the intent names.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Draws the view into a PNG (needs native graphics mode). */
    public static void screenshot(View view, String path) throws Exception {
        // A view that has not been laid out has size 0, which createBitmap rejects, hence the 1 px
        // minimum.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
