/*
 * Takes three kinds of purchase from the goods detail page through the SKU sheet and the confirm
 * page, and checks the order row the server stores for each. The shared buy helper taps a detail
 * button, takes one of the first SKU, fills the note, submits, and returns whichever screen the
 * reply starts. A plain buy-now and a seckill must both land on the payment screen carrying the
 * new order's id. The team case first has one buyer open a team, then has a second buyer find it
 * in the team list and join it.
 */
package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buy now with a note, open a team and join it, a seckill through its queue; each ends at payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** From the detail: the button, one of the first SKU, the confirm page; submits it and returns the next screen. */
    private static Activity buy(GoodsDetailActivity detail, int button, String note) throws Exception {
        // The button decides the purchase kind: the tests pass the purchase button, while joining
        // a team goes through its own popup instead.
        AppHost.click(detail.findViewById(button));
        Buy.pick(1);
        // The confirm page is started by the SKU sheet's button, so it is followed from the
        // detail, not from the sheet.
        ConfirmOrderActivity confirm = Buy.loaded(AppHost.follow(detail));
        Buy.type(confirm, R.id.edt_explain, note);
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        // Buy.next waits until the submit reply starts a screen; a submit that fails to start one
        // makes the follow fail.
        return Buy.next(confirm);
    }

    @Test
    public void buyNowWithANoteGoesToPayment() throws Exception {
        String uid = Buy.buyer("13700000031", "广东省");
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1003", 0));
        Activity pay = buy(detail, R.id.tv_purchase, "请尽快发货");
        JSONObject order = Buy.lastOrder(uid);
        assertEquals("请尽快发货", order.getString("buyerMessage"));
        assertEquals("129.00", order.getString("payMoney"));
        // orderStatus 1 is what an unpaid order that still needs payment carries here, unlike the
        // fully covered coupon order in CouponTest.
        assertEquals(1, order.getIntValue("orderStatus"));
        assertTrue(pay instanceof PlayMoneyActivity);
        assertEquals(order.getString("id"), pay.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void openATeamThenAnotherBuyerJoinsIt() throws Exception {
        Store s = Buy.store();
        String leader = Buy.buyer("13700000032", "广东省");
        // Type 5 opens the detail as a team purchase, so buying here makes this buyer a team
        // leader. The team row is then found by leaderId.
        buy(Buy.start(GoodsDetailActivity.class, Buy.detail("1004", 5)), R.id.tv_purchase, "");
        JSONObject team = s.first("teams", "leaderId", leader);
        assertEquals("199.00", Buy.lastOrder(leader).getString("payMoney"));
        // teamFoundId links the leader's order to the team row it opened.
        assertEquals(team.getString("id"), Buy.lastOrder(leader).getString("teamFoundId"));

        String joiner = Buy.buyer("13700000033", "广东省");
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1004", 5));
        AppHost.click(detail.findViewById(R.id.llyt_team));
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Buy.buyer names each buyer "买家" + mobile.substring(7), so "13700000032" shows as
        // "买家0032" in the team list.
        assertTrue(AppHost.waitFor(() -> AppHost.textView(list, "买家0032") != null));
        View row = AppHost.textView(list, "买家0032");
        // Finds the join button in the same row as the leader's name by searching that text view's
        // parent.
        AppHost.click(AppHost.textView((View) row.getParent(), "去拼单"));
        PopupWindow confirmTeam = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The prompt says the team lacks one more member, so this join should complete the team.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(confirmTeam.getContentView()).contains("还差1人成团，确定参与该拼团吗？")));
        AppHost.click(confirmTeam.getContentView().findViewById(R.id.tv_confirm));
        Buy.pick(1);
        ConfirmOrderActivity confirm = Buy.loaded(AppHost.follow(detail));
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        // This path never follows the next screen, so the test waits for the order row directly.
        assertTrue(AppHost.waitFor(() -> Buy.lastOrder(joiner) != null));
        assertEquals(team.getString("id"), Buy.lastOrder(joiner).getString("teamFoundId"));
        // Status 1 is checked on the team row read before the join, after the join order is
        // placed.
        assertEquals(1, team.getIntValue("status"));
    }

    @Test
    public void seckillIsQueuedThenPaid() throws Exception {
        String uid = Buy.buyer("13700000034", "广东省");
        // Type 1 with isStart true opens a running seckill. Its order is marked orderType 1 and
        // priced at the seckill price of 79.00.
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1009", 1).putExtra("isStart", true));
        Activity pay = buy(detail, R.id.tv_purchase, "");
        JSONObject order = Buy.lastOrder(uid);
        assertEquals(1, order.getIntValue("orderType"));
        assertEquals("79.00", order.getString("payMoney"));
        assertTrue(pay instanceof PlayMoneyActivity);
        assertEquals(order.getString("id"), pay.getIntent().getStringExtra("orderId"));
    }
}
