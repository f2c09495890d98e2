package com.ixvera.haidao.buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the buying tests share: a fresh buyer in the stand-in, the SKU sheet, screen results. */
final class Buy {
    /**
     * Holds only static steps and is never instantiated.
     */
    private Buy() {
    }

    /**
     * Wraps the checked exception so that helpers without a throws clause, such as coupon and
     * lastOrder, can reach the store.
     */
    static Store store() {
        try {
            return AppHost.startServer().getStore();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a buyer (password 123456) with one address per province given (the first is the default), logs in; returns the id. */
    static String buyer(String mobile, String... provinces) throws Exception {
        Store s = store();
        JSONObject u = new JSONObject();
        u.put("id", s.newId());
        u.put("mobile", mobile);
        u.put("password", "123456");
        // Example: mobile "13700000032" gives the nickname "买家0032". The team test looks for that
        // text.
        u.put("nickname", "买家" + mobile.substring(7));
        u.put("avatar", "img/avatar_4.png");
        s.t("users").add(u);
        for (String p : provinces) {
            JSONObject a = new JSONObject();
            a.put("id", s.newId());
            a.put("userId", u.getString("id"));
            a.put("reciverName", "收货人");
            a.put("reciverTelephone", mobile);
            a.put("areap", p);
            a.put("areac", "市");
            a.put("areax", "区");
            a.put("detailedAddress", "海滨路1号");
            // The check runs before this address is added, so only the buyer's first address gets
            // "1".
            a.put("isDefault", s.where("addresses", "userId", u.getString("id")).isEmpty() ? "1" : "0");
            s.t("addresses").add(a);
        }
        AppHost.login(mobile, "123456");
        return u.getString("id");
    }

    /** Gives the buyer an unused copy of the coupon, valid a week; returns its id. */
    static String coupon(String userId, String couponId) {
        JSONObject c = new JSONObject();
        c.put("id", store().newId());
        c.put("userId", userId);
        c.put("couponId", couponId);
        c.put("status", "0");
        // 7 × 86,400,000 ms is one week from now.
        c.put("endTime", Store.fmt(System.currentTimeMillis() + 7 * 86400000L));
        store().t("userCoupons").add(c);
        return c.getString("id");
    }

    /** The confirm page as the detail opens it for one of the SKU, with the buyer's default address. */
    static Intent confirm(String goodsId, String skuId) {
        return new Intent().putExtra("goodsId", goodsId).putExtra("addressId", "")
                .putExtra("array", "[{\"goodsId\":\"" + goodsId + "\",\"num\":\"1\",\"skuId\":\"" + skuId + "\"}]");
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.settle(800);
        return activity;
    }

    static Intent detail(String id, int type) {
        return new Intent().putExtra("id", id).putExtra("type", type);
    }

    /** In the open SKU sheet: adds counts[i] of row i, then taps the right button. */
    static void pick(int... counts) {
        // Acts on the latest dialog, so the SKU sheet must be the last one opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rlv_good);
        for (int i = 0; i < counts.length; i++) {
            for (int n = 0; n < counts[i]; n++) {
                AppHost.click(rows.getChildAt(i).findViewById(R.id.iv_add));
            }
        }
        // The bottom-right button both confirms the sheet and starts the next step, such as adding
        // to the cart or opening the confirm page.
        AppHost.click(sheet.findViewById(R.id.tv_bottom_right));
    }

    /** Waits for the confirm page's preview to fill it. */
    static com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity loaded(com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity confirm)
            throws Exception {
        // The goods price only fills in after the preview reply. The wait's outcome is not checked
        // here, so an unfilled page surfaces in the caller's next assertion.
        AppHost.waitFor(() -> text(confirm, R.id.tv_goods_price).length() > 0);
        return confirm;
    }

    /** Follows the screen the given one starts once a reply makes it start one. */
    static <T extends Activity> T next(Activity from) throws Exception {
        // The next screen starts only when the submit reply arrives. Peeking does not take the
        // intent, which follow then reads.
        AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppHost.follow(from);
    }

    /** Hands the result the opened screen set back to its opener, as Android does when it finishes. */
    static void result(Activity from, Activity opened) throws Exception {
        // Takes the request the opener started for a result and delivers the opened screen's code
        // and data to it. Call this only after the opened screen has set its result.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        AppHost.settle(800);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((android.widget.TextView) activity.findViewById(id)).getText());
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static JSONObject lastOrder(String userId) {
        return store().first("orders", "userId", userId);
    }
}
