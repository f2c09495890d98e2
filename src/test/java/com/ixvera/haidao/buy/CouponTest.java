/*
 * Checks the confirm page's coupon picker: which coupons it lists for a given price, how a choice
 * changes the shown discount and total, and what the submitted order records. The choose helper
 * opens the picker, reads every listed title, taps the one asked for, confirms and hands the
 * result back to the confirm page. The first test chooses, clears and rechooses a threshold coupon
 * and then orders with it. The second test shows that only the coupon without a threshold is
 * listed for cheaper goods, and that a coupon covering the whole price skips payment.
 */
package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.R;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.home.activity.SelectDiscountActivity;
import com.ixvera.haidao.ui.shop.activity.PaySuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The confirm page's coupon picker lists the usable coupons; the chosen one comes off the price and the order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Opens the picker, taps the row showing the title (none: taps nothing) and confirms; returns the titles listed. */
    private static java.util.List<String> choose(ConfirmOrderActivity confirm, String title) throws Exception {
        AppHost.click(confirm.findViewById(R.id.llyt_discount));
        SelectDiscountActivity picker = AppHost.follow(confirm);
        RecyclerView rows = picker.findViewById(R.id.rlv_list);
        // The wait's result is not asserted, so an empty list simply yields no titles and no tap.
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String t = String.valueOf(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText());
            titles.add(t);
            if (t.equals(title)) {
                AppHost.click(rows.getChildAt(i));
            }
        }
        AppHost.click(picker.findViewById(R.id.tv_submit));
        // The picker's result only reaches the confirm page through Buy.result; without it the
        // price would not change.
        Buy.result(confirm, picker);
        return titles;
    }

    @Test
    public void chooseClearAndUseACoupon() throws Exception {
        String uid = Buy.buyer("13700000051", "广东省");
        Buy.coupon(uid, "601");
        String full = Buy.coupon(uid, "603");
        ConfirmOrderActivity confirm = Buy.loaded(Buy.start(ConfirmOrderActivity.class, Buy.confirm("1001", "2001")));
        // Both coupons are listed for the 168.00 goods, and the threshold one is chosen.
        assertEquals(2, choose(confirm, "满100元可用（满100减15）").size());
        assertEquals("-¥15.00", Buy.text(confirm, R.id.tv_discount_price));
        // 168.00 - 15.00 = 153.00.
        assertEquals("¥153.00", Buy.text(confirm, R.id.tv_real_price));
        choose(confirm, "满100元可用（满100减15）"); // shown chosen: a tap clears it
        assertEquals("¥168.00", Buy.text(confirm, R.id.tv_real_price));
        // A third tap chooses the coupon again so that the order is placed with it.
        choose(confirm, "满100元可用（满100减15）");
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> Buy.lastOrder(uid) != null));
        JSONObject order = Buy.lastOrder(uid);
        assertEquals("15.00", order.getString("couponMoney"));
        assertEquals("153.00", order.getString("payMoney"));
        // Status "1" marks the copy as used, where Buy.coupon created it with "0".
        assertEquals("1", Buy.store().find("userCoupons", full).getString("status"));
    }

    @Test
    public void onlyCouponsWithinTheirThresholdAndAFullCoverSkipsPayment() throws Exception {
        String uid = Buy.buyer("13700000052", "广东省");
        Buy.coupon(uid, "601");
        Buy.coupon(uid, "603");
        ConfirmOrderActivity confirm = Buy.loaded(Buy.start(ConfirmOrderActivity.class, Buy.confirm("1007", "2010")));
        // Only the coupon without a threshold is offered, so the goods must stay under the 满100
        // threshold of the other one.
        assertEquals(java.util.Collections.singletonList("无门槛（新人专享券）"), choose(confirm, "无门槛（新人专享券）"));
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        Activity next = Buy.next(confirm);
        // With the coupon covering the whole price, submit leads to the success screen with the
        // order id, instead of the payment screen.
        assertTrue(next instanceof PaySuccessActivity);
        assertEquals(Buy.lastOrder(uid).getString("id"), next.getIntent().getStringExtra("id"));
        // orderStatus 2 with payMoney 0.00 records the order as already paid.
        assertEquals(2, Buy.lastOrder(uid).getIntValue("orderStatus"));
        assertEquals("0.00", Buy.lastOrder(uid).getString("payMoney"));
    }
}
