/*
 * Drives the customer side of fish tickets as seed user 4 under Robolectric against the local
 * server, and steers the seed pits through the shared store. venue logs in and opens shop 701's
 * page; row climbs from a view to its list row, and seats reads a pond's seat line from that row.
 * The static get, post and buy helpers call the server directly with the stored token, and
 * FishFarmTest reuses them along with row. The tests cover the venue's dates, ponds, rule page and
 * collecting, booking and paying offline, refusing a stopped pond, and the ticket list with its
 * packet and cancel.
 */
package com.ixvera.haidao.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.NormalWebViewActivity;
import com.ixvera.haidao.ui.home.activity.FishDetailActivity;
import com.ixvera.haidao.ui.home.activity.FishOrderActivity;
import com.ixvera.haidao.ui.mine.activity.TicketListActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A customer picks a venue's date and pond, books and pays a fish ticket, and handles their tickets (seed user 4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FishTicketTest {
    private static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
    }

    /** Venue 701 (seed): day+1 has 一号塘 and 二号塘, day+2 has 一号塘 (pit 803). */
    private static FishDetailActivity venue() throws Exception {
        // The login happens before the page is built, so the page loads as this user.
        AppHost.login("13800000004", "123456");
        FishDetailActivity activity = Robolectric.buildActivity(FishDetailActivity.class, new Intent().putExtra("id", "701")).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(activity.getWindow().getDecorView()).contains("蓝湾海钓堂")));
        return activity;
    }

    /** The list row holding the view. */
    static View row(View view) {
        // Climbs parents until the next one is the RecyclerView, so the view must sit inside a
        // list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static PopupWindow popup() {
        // The app's most recent popup, which may be null before any popup has been shown, as the
        // check in the booking test allows.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String seats(View screen, String pond) {
        // The row's second text is its seat line, such as 剩余7张座位.
        return AppHost.texts(row(AppHost.textView(screen, pond))).get(1);
    }

    @Test
    public void venueShowsDatesPondsRuleAndCollects() throws Exception {
        FishDetailActivity activity = venue();
        View screen = activity.getWindow().getDecorView();
        RecyclerView dates = activity.findViewById(R.id.rlv_start_time);
        // The date list shows the first ten characters of each pit's fishTime, its date part, with
        // pit 801's date first and 803's second.
        assertEquals(store.find("pits", "801").getString("fishTime").substring(0, 10), AppHost.texts(dates.getChildAt(0)).get(0));
        assertEquals(store.find("pits", "803").getString("fishTime").substring(0, 10), AppHost.texts(dates.getChildAt(1)).get(0));
        // the first date comes chosen with its two ponds; booking without a pond is refused
        assertTrue(AppHost.texts(screen).containsAll(Arrays.asList("一号塘", "二号塘", "收鱼：35元/斤")));
        AppHost.click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择鱼池", ShadowToast.getTextOfLatestToast());
        // After the first date is tapped again, the refusal asks for the time instead.
        AppHost.click(dates.getChildAt(0));
        AppHost.click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // the second date has one pond; once the owner stops it, the date has none
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        AppHost.click(dates.getChildAt(1));
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen).contains("二号塘")));
        // Stopping pit 803 leaves the second date with no pond when its list loads next.
        store.find("pits", "803").put("isStopSell", 1);
        AppHost.click(dates.getChildAt(0));
        // a user cannot tap the next date while the loading dialog is up
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        AppHost.click(dates.getChildAt(1));
        assertTrue(AppHost.waitFor(() -> "暂无坑位".equals(ShadowToast.getTextOfLatestToast())));
        store.find("pits", "803").put("isStopSell", 0);
        // Pit 803 is restored at once, but the submit button stays disabled while the empty date
        // is shown.
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());
        AppHost.click(dates.getChildAt(0));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("二号塘")));
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());
        // a pond's rule opens as HTML and the loading dialog closes
        AppHost.click(row(AppHost.textView(screen, "二号塘")).findViewById(R.id.tv_rule));
        // The rule screen starts only after a request returns; peek leaves the intent for the next
        // line to take.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), rule.getComponent().getClassName());
        // The rule text travels in the url extra, with isHtmlText set.
        assertTrue(rule.getBooleanExtra("isHtmlText", false) && rule.getStringExtra("url").contains("鱼票当日有效"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // collect, then take it back
        AppHost.click(activity.findViewById(R.id.iv_collection));
        assertTrue(AppHost.waitFor(() -> store.where("collections", "userId", "4").stream().anyMatch(c -> "701".equals(c.getString("targetId")))));
        // Gives the collect request time to finish before the second tap takes it back.
        AppHost.settle(300);
        AppHost.click(activity.findViewById(R.id.iv_collection));
        assertTrue(AppHost.waitFor(() -> store.where("collections", "userId", "4").stream().noneMatch(c -> "701".equals(c.getString("targetId")))));
    }

    @Test
    public void booksAndPaysATicket() throws Exception {
        FishDetailActivity venue = venue();
        View page = venue.getWindow().getDecorView();
        // Removing every non-digit gives the count, so 剩余7张座位 becomes 7.
        int left = Integer.parseInt(seats(page, "二号塘").replaceAll("\\D", ""));
        AppHost.click(row(AppHost.textView(page, "二号塘")));
        AppHost.click(venue.findViewById(R.id.tv_submit));
        FishOrderActivity order = AppHost.follow(venue);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("蓝湾海钓堂", "二号塘", "¥120.00"))));
        AppHost.click(order.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null));
        PlayMoneyActivity pay = AppHost.follow(order);
        assertTrue(AppHost.waitFor(() -> pay.findViewById(R.id.tv_offline).getVisibility() == View.VISIBLE));
        AppHost.click(pay.findViewById(R.id.tv_offline));
        AppHost.click(pay.findViewById(R.id.tv_submit));
        // Paying for a ticket offline ends in a popup rather than a new screen.
        assertTrue(AppHost.waitFor(() -> popup() != null && popup().isShowing()));
        assertTrue(AppHost.texts(popup().getContentView()).contains("购票成功"));
        AppHost.click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(pay.isFinishing());
        // the stand-in holds the paid ticket on a seat of the pond, and the venue shows one seat fewer
        JSONObject ticket = store.where("tickets", "userId", "4").get(0);
        assertEquals("802", ticket.getString("pitId"));
        assertEquals(1, ticket.getIntValue("status"));
        assertTrue(ticket.getIntValue("seatNo") > 0);
        // A fresh venue page loads the seat counts again.
        View again = venue().getWindow().getDecorView();
        assertEquals("剩余" + (left - 1) + "张座位", seats(again, "二号塘"));
    }

    @Test
    public void stoppedPondRefusesTheOrder() throws Exception {
        AppHost.login("13800000004", "123456");
        // The order screen is built straight from its extras for pit 803, with an empty date and
        // image.
        Intent intent = new Intent().putExtra("timeDate", "").putExtra("fishId", "803").putExtra("shopId", "701").putExtra("img", "");
        FishOrderActivity order = Robolectric.buildActivity(FishOrderActivity.class, intent).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(order.getWindow().getDecorView()).contains("一号塘")));
        // The ticket count before submitting, used to show that the refused order added nothing.
        int tickets = store.t("tickets").size();
        store.find("pits", "803").put("isStopSell", 1);
        AppHost.click(order.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> "该钓位已停售".equals(ShadowToast.getTextOfLatestToast())));
        store.find("pits", "803").put("isStopSell", 0);
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(tickets, store.t("tickets").size());
    }

    /** Buys and pays (offline) a ticket on the pit as the logged-in user, as the booking screens do. */
    static String buy(String pitId) throws Exception {
        // Creates the order, reads data.orderId from the reply, and pays it with payment type 4,
        // the offline type used in the booking flow.
        String orderId = JSONObject.parseObject(post(NetUrlUtils.FISH_TICKET_CREATE_ORDER, "pitId", pitId)).getJSONObject("data").getString("orderId");
        post(NetUrlUtils.FISH_PAY_ORDER, "orderId", orderId, "paymentType", "4");
        return orderId;
    }

    static String get(String url) throws Exception {
        // The token saved by the login goes in the token header.
        Request request = new Request.Builder().url(url).header("token", MyApplication.mPreferenceProvider.getToken()).build();
        // try-with-resources closes the response after its body has been read in full.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    static String post(String url, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // params are read as name and value pairs, so an odd count makes params[i + 1] go past the
        // end of the array.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(url).header("token", MyApplication.mPreferenceProvider.getToken()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void myTicketsOpenAPacketAndCancelOne() throws Exception {
        AppHost.login("13800000004", "123456");
        String mine = buy("803");
        // seed ticket 853 sits on seat 3 of 三号塘 (pit 804); make that seat one of the water-gift seats
        store.find("pits", "804").put("luckySeats", JSONArray.parseArray("[3]"));
        // The list opens with both the seed ticket 853 and the ticket just bought.
        TicketListActivity activity = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        String day2 = store.find("pits", "803").getString("fishTime");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).containsAll(Arrays.asList("坑位名称：三号塘", day2))));
        // the packet: 开 opens it and shows the seat and the prize
        AppHost.click(row(AppHost.textView(screen, "坑位名称：三号塘")));
        AppHost.click(popup().getContentView().findViewById(R.id.tv_open));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(popup().getContentView()).contains("座位号：3")));
        assertTrue(AppHost.texts(popup().getContentView()).contains("奖励：恭喜您，三号塘3号座位获得送水福利"));
        // Opening the packet marks ticket 853 as opened in the store.
        assertEquals(1, store.find("tickets", "853").getIntValue("isOpen"));
        AppHost.click(popup().getContentView().findViewById(R.id.tv_confirm));
        // a started ticket offers no cancel; the new one does, and cancelling it frees the seat
        assertEquals(View.GONE, row(AppHost.textView(screen, "坑位名称：三号塘")).findViewById(R.id.tv_cancel).getVisibility());
        AppHost.click(row(AppHost.textView(screen, day2)).findViewById(R.id.tv_cancel));
        AppHost.click(AppHost.textView(screen, "确定"));
        // Cancelling sets the ticket's status to 2 and removes the row showing its date from the
        // list.
        assertTrue(AppHost.waitFor(() -> store.find("tickets", mine).getIntValue("status") == 2));
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen).contains(day2)));
    }
}
