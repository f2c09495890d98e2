/*
 * Drives the order screens against the API server that AppHost starts, seeding its shared Store
 * with a fresh logged-in user and copies of seed orders, then checking both what the screens show
 * and how the stored JSON rows change. The assertions on an order's status read the same
 * JSONObject that order() put into the table, so they expect the server to change that object in
 * place. The static helpers (store, newUser, order, row, answer, loadsAFailedPageAgain) are
 * package-visible and also used by MineTabTest and TilesTest. Tests that replace a server route
 * re-register the API route sets in a finally block, because a replaced route stays in force for
 * every later test.
 */
package com.ixvera.haidao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.server.FishApi;
import com.ixvera.haidao.server.MineApi;
import com.ixvera.haidao.server.OrderApi;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.mine.activity.EvaluateOrderActivity;
import com.ixvera.haidao.ui.mine.activity.LogisticsActivity;
import com.ixvera.haidao.ui.mine.activity.OrderDetailActivity;
import com.ixvera.haidao.ui.mine.activity.OrderListActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.widget.CustomRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** The order lists, the order actions, the order detail, logistics and evaluation. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The tests call AppHost.startServer() again later and treat each result as the one server the
     * app talks to, the same one they route on and read the Store from.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Turns a failure to start into an AssertionError, so callers need no throws clause and the
     * test that made the call fails.
     */
    static Store store() {
        try {
            return AppHost.startServer().getStore();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A new user of type 0 (so tests do not share orders), logged in; returns the id. */
    static String newUser() throws Exception {
        Store s = store();
        JSONObject u = new JSONObject();
        u.put("id", s.newId());
        // Derives an 11-digit mobile from the numeric id: the remainder keeps the added part
        // within 10000000..99999999, so id 57 gives "139" + "10000057" = 13910000057; an id that
        // is not a number throws here.
        u.put("mobile", "139" + (10000000 + Integer.parseInt(u.getString("id")) % 90000000));
        u.put("password", "123456");
        // MineTabTest looks for this nickname on the Mine page to know the profile loaded.
        u.put("nickname", "钓友" + u.getString("id"));
        u.put("userType", "0");
        s.t("users").add(u);
        // Logs in with the mobile and password stored just above, so the user row must already be
        // in the table.
        AppHost.login(u.getString("mobile"), "123456");
        return u.getString("id");
    }

    /** A copy of the seed order in that status (0: 906, else 90<status>) for the user, with its own ids. */
    static JSONObject order(String uid, int status) throws Exception {
        Store s = store();
        // Picks the seed row by status: 0 reads "906", any other status reads "90" + status
        // (status 3 gives "903"), so only statuses with such a seed row work; the JSON round trip
        // gives a separate copy, leaving the seed untouched when the copy changes.
        JSONObject o = JSON.parseObject(s.find("orders", "90" + (status == 0 ? 6 : status)).toJSONString());
        o.put("id", s.newId());
        o.put("orderNo", s.newNo("HD"));
        o.put("userId", uid);
        // Puts the pay deadline 1,800,000 ms (30 minutes) ahead, which is why the detail tests
        // expect a countdown of 00:29 or 00:30.
        o.put("payDeadline", Store.fmt(System.currentTimeMillis() + 1800000L));
        // Each order line gets its own id too, so copies of the same seed never share line ids.
        for (Object line : o.getJSONArray("lines")) {
            ((JSONObject) line).put("id", s.newId());
        }
        s.t("orders").add(0, o);
        return o;
    }

    /** The page of the order list that shows the given status tab. */
    static View page(OrderListActivity activity, int index) {
        // Matches a fragment by the "index" in its arguments; fragments without arguments are
        // skipped, and a missing page fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The list row (a RecyclerView child) that shows the text, once the list has it. */
    static View row(View root, String text) throws Exception {
        AppHost.waitFor(() -> AppHost.textView(root, text) != null);
        View v = AppHost.textView(root, text);
        // Climbs from the text view until its parent is the RecyclerView, so the returned view is
        // the whole row, and a button id found in it belongs to that order and no other.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Answers the confirm dialog on the activity's window with the button text. */
    static void answer(Activity activity, String button) throws Exception {
        // The button is awaited before the click because the confirm appears only after the tap
        // that asked for it has been handled.
        AppHost.waitFor(() -> AppHost.textView(activity.getWindow().getDecorView(), button) != null);
        AppHost.click(AppHost.textView(activity.getWindow().getDecorView(), button));
    }

    /**
     * Under root, a list of 12 rows in pages of 10: the route fails one load-more, then load-more
     * asks for that page again and all 12 rows come. The APIs' own routes are back afterwards.
     */
    static void loadsAFailedPageAgain(View root, int list, String route) throws Exception {
        RecyclerView rows = root.findViewById(list);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // The first page must hold exactly 10 rows before the failing route goes in, so the
        // load-more below asks for page 2.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 10));
        ApiServer server = AppHost.startServer();
        AtomicBoolean failed = new AtomicBoolean();
        // Every request on the route now fails; the flag is set only for pageNo 2 (a missing
        // pageNo counts as 1), so only the load-more's failure ends the wait.
        server.route(route, r -> {
            if (r.i("pageNo", 1) == 2) {
                failed.set(true);
            }
            throw new ApiServer.ApiException(0, "失败");
        });
        try {
            assertTrue(refresh.autoLoadMore());
            assertTrue(AppHost.waitFor(failed::get));
        } finally {
            OrderApi.register(server);
            MineApi.register(server);
            FishApi.register(server);
        }
        // load-more starts again once the failure has landed
        boolean[] again = {false};
        // autoLoadMore returns false while the failed load is still being wound down, so it is
        // retried on each poll; again[0] remembers the first true so later polls start no second
        // load.
        assertTrue(AppHost.waitFor(() -> again[0] || (again[0] = refresh.autoLoadMore())));
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 12));
    }

    /**
     * Opens the order list on the tab given by "index", run through setup so its pages exist.
     */
    static OrderListActivity orderList(int index) {
        return Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("index", index)).setup().get();
    }

    @Test
    public void cancelsAnUnpaidOrderFromTheListAfterItsConfirm() throws Exception {
        String uid = newUser();
        JSONObject unpaid = order(uid, 1);
        JSONObject shipped = order(uid, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = MineTabTest.mineTab(main);
        // Waits for the unpaid badge before tapping it, so the list opens after the counts have
        // loaded.
        AppHost.waitFor(() -> mine.findViewById(R.id.tv_pay_num).getVisibility() == View.VISIBLE);
        AppHost.click(mine.findViewById(R.id.rlyt_pay));
        OrderListActivity list = AppHost.follow(main);
        // The badge opens the list on tab 1, the unpaid tab; the shipped order must not show on
        // that page.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_order)).getCurrentItem());
        View page = page(list, 1);
        View r = row(page, "订单编号：" + unpaid.getString("orderNo"));
        assertEquals("待付款", ((TextView) r.findViewById(R.id.tv_status)).getText().toString());
        assertNull(AppHost.textView(page, "订单编号：" + shipped.getString("orderNo")));

        // 付款 opens the payment screen for the order
        AppHost.click(r.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.getString("id"), pay.getStringExtra("orderId"));

        // answering 取消 to the confirm keeps the order; 确定 cancels it and the list reloads empty
        AppHost.click(r.findViewById(R.id.tv_refund));
        answer(list, "取消");
        // Gives any request time to land before checking that declining left the status at 1.
        AppHost.settle(300);
        assertEquals(1, unpaid.getIntValue("orderStatus"));
        AppHost.click(r.findViewById(R.id.tv_refund));
        answer(list, "确定");
        // The user had one unpaid order, so after the cancel the reloaded page shows its no-data
        // view and the order's status is 0.
        assertTrue(AppHost.waitFor(() -> page.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE));
        assertEquals(0, unpaid.getIntValue("orderStatus"));
    }

    @Test
    public void deletesConfirmsReceiptAndBuysAgainFromTheList() throws Exception {
        String uid = newUser();
        JSONObject done = order(uid, 5);
        JSONObject shipped = order(uid, 3);
        JSONObject received = order(uid, 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        OrderListActivity list = orderList(5);
        AppHost.click(row(page(list, 5), "订单编号：" + done.getString("orderNo")).findViewById(R.id.tv_refund));
        answer(list, "确定");
        // On a finished order (status 5) the same tv_refund deletes it, seen as the deleted flag
        // on the stored order.
        assertTrue(AppHost.waitFor(() -> done.getBooleanValue("deleted")));

        list = orderList(3);
        View r = row(page(list, 3), "订单编号：" + shipped.getString("orderNo"));
        assertEquals("确认收货", ((TextView) r.findViewById(R.id.tv_pay)).getText().toString());
        AppHost.click(r.findViewById(R.id.tv_pay));
        answer(list, "确定");
        // An effectively final copy of list for the lambda below, since list is assigned again
        // later.
        OrderListActivity from = list;
        // The status is checked only after the evaluation screen is started, which happens once
        // the confirm-receipt reply has come back.
        assertTrue(AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        assertEquals(4, shipped.getIntValue("orderStatus"));
        Intent evaluate = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaluateOrderActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(shipped.getString("id"), evaluate.getStringExtra("id"));

        list = orderList(4);
        AppHost.click(row(page(list, 4), "订单编号：" + received.getString("orderNo")).findViewById(R.id.tv_purchase));
        answer(list, "确定");
        // the items are back in the cart and the main screen shows the cart tab
        assertTrue(AppHost.waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == MainActivity.TAB_CAR));
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // The goods of the copied status-4 seed order end up in the user's cart.
        assertEquals("1005", store().first("carts", "userId", uid).getString("goodsId"));
    }

    @Test
    public void detailCountsDownShowsTheTeamAndActs() throws Exception {
        String uid = newUser();
        Store s = store();
        JSONObject unpaid = order(uid, 1);
        JSONObject team = new JSONObject();
        team.put("id", s.newId());
        team.put("members", new JSONArray());
        // A team of two members; with orderType 3 and teamFoundId set on the order, the detail
        // lists both in rlv_member.
        team.getJSONArray("members").add(uid);
        team.getJSONArray("members").add("2");
        s.t("teams").add(team);
        unpaid.put("orderType", 3);
        unpaid.put("teamFoundId", team.getString("id"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", unpaid.getString("id"))).setup().get();
        assertTrue(AppHost.waitFor(() -> "等待付款".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString())));
        // Allows 29 or 30 minutes since some time passes between the deadline being set and the
        // first tick being shown.
        assertTrue(((TextView) detail.findViewById(R.id.tv_surplus)).getText().toString().matches("00:(29|30):\\d\\d"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rlv_member)).getAdapter().getItemCount());
        // The cancel looked up inside the bottom bar; after the confirm the detail closes and the
        // order's status is 0.
        AppHost.click(detail.findViewById(R.id.llyt_bottom).findViewById(R.id.tv_cancel));
        answer(detail, "确定");
        assertTrue(AppHost.waitFor(detail::isFinishing));
        assertEquals(0, unpaid.getIntValue("orderStatus"));

        // a shipped order: confirming receipt moves it on and opens the evaluation
        JSONObject shipped = order(uid, 3);
        OrderDetailActivity detail2 = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", shipped.getString("id"))).setup().get();
        assertTrue(AppHost.waitFor(() -> "等待收货".equals(((TextView) detail2.findViewById(R.id.tv_status)).getText().toString())));
        AppHost.click(detail2.findViewById(R.id.tv_pay));
        answer(detail2, "确定");
        assertTrue(AppHost.waitFor(() -> shadowOf(detail2).peekNextStartedActivity() != null));
        assertEquals(4, shipped.getIntValue("orderStatus"));
        assertEquals(EvaluateOrderActivity.class.getName(), shadowOf(detail2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderListLoadsAFailedPageAgainAndOffersNothingForAnUnknownStatus() throws Exception {
        String uid = newUser();
        // 11 finished orders plus the unpaid one give the "all" tab (index 0) 12 rows: a page of
        // 10, then 2 more.
        for (int i = 0; i < 11; i++) {
            order(uid, 5);
        }
        JSONObject unpaid = order(uid, 1);
        View page = page(orderList(0), 0);
        loadsAFailedPageAgain(page, R.id.rlv_order, "order/list");
        assertEquals(View.VISIBLE, row(page, "订单编号：" + unpaid.getString("orderNo")).findViewById(R.id.tv_pay).getVisibility());
        // a status the app does not know, in a row that showed actions before
        unpaid.put("orderStatus", 9);
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh());
        View r = row(page, "异常状态：9");
        for (int button : new int[]{R.id.tv_pay, R.id.tv_refund, R.id.tv_purchase, R.id.tv_detail}) {
            assertEquals(View.GONE, r.findViewById(button).getVisibility());
        }
    }

    @Test
    public void buyAgainAnsweredAfterTheListIsLeftStillOpensTheMainScreen() throws Exception {
        JSONObject received = order(newUser(), 4);
        ActivityController<OrderListActivity> list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("index", 4)).setup();
        ApiServer server = AppHost.startServer();
        CountDownLatch left = new CountDownLatch(1);
        // The buy-again reply is held until the list has been destroyed, so it arrives after the
        // screen is gone.
        server.route("order/buyAgain", r -> {
            left.await();
            return null;
        });
        try {
            AppHost.click(row(page(list.get(), 4), "订单编号：" + received.getString("orderNo")).findViewById(R.id.tv_purchase));
            answer(list.get(), "确定");
            list.pause().stop().destroy();
            left.countDown();
            assertTrue(AppHost.waitFor(() -> shadowOf(list.get()).peekNextStartedActivity() != null));
            assertEquals(MainActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Releases the handler even if the test failed before the first countDown; counting
            // down a latch already at zero does nothing.
            left.countDown();
            OrderApi.register(server);
        }
    }

    @Test
    public void detailReloadedKeepsOnlyTheNewCountdown() throws Exception {
        JSONObject unpaid = order(newUser(), 1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", unpaid.getString("id"))).setup().get();
        TextView left = detail.findViewById(R.id.tv_surplus);
        assertTrue(AppHost.waitFor(() -> left.getText().toString().matches("00:(29|30):\\d\\d")));
        // Lets half a second of countdown run before the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the deadline moved: the reload's countdown alone runs on
        unpaid.put("payDeadline", Store.fmt(System.currentTimeMillis() + 600000L));
        detail.onMessageEvent(new MessageEvent(Const.isPayOrder));
        assertTrue(AppHost.waitFor(() -> left.getText().toString().matches("00:(09|10):\\d\\d")));
        // 1.6 seconds covers at least one more tick; had the first countdown kept running it would
        // write a 00:29 or 00:30 time over the new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(left.getText().toString().matches("00:(09|10):\\d\\d"));
    }

    @Test
    public void logisticsShowsTheTrackOfAShippedOrder() throws Exception {
        JSONObject shipped = order(newUser(), 3);
        OrderListActivity list = orderList(3);
        View r = row(page(list, 3), "订单编号：" + shipped.getString("orderNo"));
        // On a shipped row tv_refund opens the logistics screen rather than cancelling.
        AppHost.click(r.findViewById(R.id.tv_refund));
        LogisticsActivity logistics = AppHost.follow(list);
        View screen = logistics.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("【深圳市】卖家已发货，包裹已揽收")));
        assertEquals(View.GONE, logistics.findViewById(R.id.llyt_no_data).getVisibility());
    }

    @Test
    public void evaluatesEveryGoodsOfAnOrder() throws Exception {
        JSONObject received = order(newUser(), 4);
        OrderListActivity list = orderList(4);
        // On a received row (status 4) tv_pay opens the evaluation of its goods.
        AppHost.click(row(page(list, 4), "订单编号：" + received.getString("orderNo")).findViewById(R.id.tv_pay));
        EvaluateOrderActivity evaluate = AppHost.follow(list);
        RecyclerView goods = evaluate.findViewById(R.id.rlv_list);
        AppHost.waitFor(() -> goods.getChildCount() > 0);
        View item = goods.getChildAt(0);

        // no text: refused on the screen, nothing sent
        AppHost.click(evaluate.findViewById(R.id.tv_submit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertEquals(4, received.getIntValue("orderStatus"));

        CustomRatingBar stars = item.findViewById(R.id.ratingbar);
        // The bar needs a size before a touch can be mapped to a rating; a touch at x=250, halfway
        // across its 500 px, is expected to store 3 stars.
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 50, 0));
        EditText text = item.findViewById(R.id.edt_content);
        text.requestFocus();
        text.setText("亮片颜色很正");
        AppHost.click(evaluate.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(evaluate::isFinishing));
        assertEquals(5, received.getIntValue("orderStatus"));
        // The evaluation is stored with the chosen stars, the text and a creation time, and the
        // order moves on to status 5.
        JSONObject e = store().first("evaluations", "orderId", received.getString("id"));
        assertEquals(3, e.getIntValue("star"));
        assertEquals("亮片颜色很正", e.getString("content"));
        assertNotNull(e.getString("createTime"));
    }
}
