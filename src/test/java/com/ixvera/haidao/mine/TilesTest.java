/*
 * Covers the Mine tab's tiles and the screens behind them: each test seeds rows for a fresh user
 * into the shared Store, opens a screen, taps through it, and checks screen text, the started
 * intents and the store's tables. add builds those rows, open starts a screen with an empty
 * intent, and screen gives its decor view for text searches; row lookups, confirms and the
 * failed-page check come from OrdersTest. The two tests that replace an API route put MineApi's
 * routes back in a finally block.
 */
package com.ixvera.haidao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.server.MineApi;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.activity.MessageListActivity;
import com.ixvera.haidao.ui.mine.activity.AreaHotActivity;
import com.ixvera.haidao.ui.mine.activity.CollectionActivity;
import com.ixvera.haidao.ui.mine.activity.DiscountActivity;
import com.ixvera.haidao.ui.mine.activity.FeedbackActivity;
import com.ixvera.haidao.ui.mine.activity.FootActivity;
import com.ixvera.haidao.ui.mine.activity.IntegralActivity;
import com.ixvera.haidao.ui.mine.activity.InvitationActivity;
import com.ixvera.haidao.ui.mine.activity.PurchaseRecordActivity;
import com.ixvera.haidao.ui.mine.activity.RefundListActivity;
import com.ixvera.haidao.ui.mine.activity.SignInActivity;
import com.ixvera.haidao.ui.mine.activity.TicketListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The Mine tab's tiles and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Adds a row for the user to a table of the stand-in, e.g. add("footprints", uid, "goodsId", "1001"). */
    static JSONObject add(String table, String uid, String... keyValues) throws Exception {
        Store s = OrdersTest.store();
        JSONObject row = new JSONObject();
        row.put("id", s.newId());
        row.put("userId", uid);
        row.put("createTime", Store.now());
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        // The row goes in at index 0, the head of the table.
        s.t(table).add(0, row);
        return row;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Each screen gets an empty intent and is taken through setup, so it has sent its first
        // requests by the time it is returned.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void tilesOpenTheirScreensByUserType() throws Exception {
        String uid = OrdersTest.newUser();
        OrdersTest.store().find("users", uid).put("userType", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = MineTabTest.mineTab(main);
        RecyclerView tiles = mine.findViewById(R.id.rlv_activity);
        // A user of type 1 gets 12 tiles: the 11 named below plus customer service.
        assertTrue(AppHost.waitFor(() -> tiles.getAdapter().getItemCount() == 12));
        String[] names = {"我的签到", "我的邀请码", "我的积分", "我的优惠券", "退货查询", "地区热款", "我的收藏", "购买记录",
                "浏览足迹", "系统消息", "意见反馈"};
        Class<?>[] screens = {SignInActivity.class, InvitationActivity.class, IntegralActivity.class, DiscountActivity.class,
                RefundListActivity.class, AreaHotActivity.class, CollectionActivity.class, PurchaseRecordActivity.class,
                FootActivity.class, MessageListActivity.class, FeedbackActivity.class};
        for (int i = 0; i < names.length; i++) {
            // Each tap's intent is taken off the queue, so the next check sees only the screen its
            // own tile started.
            AppHost.click(OrdersTest.row(mine, names[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // customer service: 拨打电话 opens the dialer with the number
        AppHost.click(OrdersTest.row(mine, "我的客服"));
        // The customer-service tile opens a dialog; its phone button starts the dialer with a tel:
        // number.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));

        // a user of type 0 gets 10 tiles
        OrdersTest.store().find("users", uid).put("userType", "0");
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoRefresh();
        assertTrue(AppHost.waitFor(() -> tiles.getAdapter().getItemCount() == 10));
    }

    @Test
    public void signsInOnceADay() throws Exception {
        String uid = OrdersTest.newUser();
        Calendar c = Calendar.getInstance();
        // Chooses a signed day of this month that is not today: day 1 on any later date, day 2
        // when today is the 1st (a day 15 test signs day 1), so today's sign-in is still open.
        int signed = c.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        c.set(Calendar.DAY_OF_MONTH, signed);
        add("signins", uid, "day", Store.day(c.getTimeInMillis()));
        SignInActivity sign = open(SignInActivity.class);
        GridView grid = sign.findViewById(R.id.gv_calendar);
        // At least 28 cells, the length of the shortest month, shows the month has been laid out.
        assertTrue(AppHost.waitFor(() -> grid.getAdapter().getCount() >= 28));
        // the signed day carries its mark
        boolean marked = false;
        // Cells are built straight from the adapter; only visible dates count, and the matching
        // cell's mark must be shown.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            TextView date = cell.findViewById(R.id.tv_date);
            if (date.getVisibility() == View.VISIBLE && date.getText().toString().equals("" + signed)) {
                marked = cell.findViewById(R.id.tv_sign).getVisibility() == View.VISIBLE;
            }
        }
        assertTrue(marked);

        AppHost.click(sign.findViewById(R.id.tv_sign_in));
        // Today's sign-in adds a second row and 10 points to a user who had none.
        assertTrue(AppHost.waitFor(() -> OrdersTest.store().where("signins", "userId", uid).size() == 2));
        assertEquals(10, OrdersTest.store().find("users", uid).getIntValue("integral"));
        // A second tap the same day is refused with a toast and adds no row.
        AppHost.click(sign.findViewById(R.id.tv_sign_in));
        assertTrue(AppHost.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, OrdersTest.store().where("signins", "userId", uid).size());
    }

    @Test
    public void invitationListsTheUsersWhoJoinedWithMyCode() throws Exception {
        // Logs in as a seeded account whose invitees the screen must list.
        AppHost.login("13800000002", "123456");
        InvitationActivity invitation = open(InvitationActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen(invitation)).contains("海钓新手")
                && AppHost.texts(screen(invitation)).contains("钓友小李")));
    }

    @Test
    public void integralShowsTheBalanceAndTheBill() throws Exception {
        String uid = OrdersTest.newUser();
        OrdersTest.store().find("users", uid).put("integral", 700);
        // The bills carry a sign and an amount, which the screen joins as "+10" and "-300"; the
        // balance comes from the user's integral.
        add("pointBills", uid, "title", "每日签到", "sign", "+", "changeMoney", "10");
        add("pointBills", uid, "title", "积分兑换", "sign", "-", "changeMoney", "300");
        IntegralActivity integral = open(IntegralActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen(integral)).contains("-300")));
        assertTrue(AppHost.texts(screen(integral)).contains("+10"));
        assertEquals("700", ((TextView) integral.findViewById(R.id.tv_integral)).getText().toString());
    }

    @Test
    public void discountListsTheCouponsReceived() throws Exception {
        String uid = OrdersTest.newUser();
        // Both coupons end 86,400,000 ms (one day) from now; the screen shows the texts of coupons
        // 601 and 603.
        add("userCoupons", uid, "couponId", "601", "status", "0", "endTime", Store.fmt(System.currentTimeMillis() + 86400000L));
        add("userCoupons", uid, "couponId", "603", "status", "0", "endTime", Store.fmt(System.currentTimeMillis() + 86400000L));
        DiscountActivity discount = open(DiscountActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen(discount)).contains("无门槛（新人专享券）")));
        assertTrue(AppHost.texts(screen(discount)).contains("满100元可用（满100减15）"));

        // a coupon without an amount, in a row that showed one before, shows none
        ApiServer server = AppHost.startServer();
        // A single record with an empty money value; after the refresh the one row, which showed
        // an amount before, must show an empty one.
        server.route("coupon/list", r -> JSON.parseObject("{\"records\":[{\"id\":\"1\",\"money\":\"\"}]}"));
        try {
            RecyclerView rows = discount.findViewById(R.id.rlv_list);
            assertTrue(((SmartRefreshLayout) discount.findViewById(R.id.refresh_layout)).autoRefresh());
            assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1));
            assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        } finally {
            MineApi.register(server);
        }
    }

    @Test
    public void couponsAndTicketsLoadAFailedPageAgain() throws Exception {
        String uid = OrdersTest.newUser();
        // 12 coupons and 12 tickets give each list a page of 10 and then 2 more, as
        // loadsAFailedPageAgain needs.
        for (int i = 0; i < 12; i++) {
            add("userCoupons", uid, "couponId", "603", "status", "0", "endTime", Store.fmt(System.currentTimeMillis() + 86400000L));
            add("tickets", uid, "status", "1", "shopId", "701", "pitId", "804", "price", "60.00");
        }
        OrdersTest.loadsAFailedPageAgain(screen(open(DiscountActivity.class)), R.id.rlv_list, "coupon/list");
        OrdersTest.loadsAFailedPageAgain(screen(open(TicketListActivity.class)), R.id.rlv_list, "orderFishTicket/myTicket");
    }

    @Test
    public void areaHotAndCollectionOpenTheGoods() throws Exception {
        String uid = OrdersTest.newUser();
        // bought in Ningbo: the lure set only
        OrdersTest.order(uid, 4).put("addressDetail", "浙江省宁波市海曙区中山西路1号");
        MyApplication.mPreferenceProvider.setCity("宁波市");
        AreaHotActivity hot = open(AreaHotActivity.class);
        AppHost.click(OrdersTest.row(screen(hot), "路亚亮片套装 10枚"));
        assertEquals("1005", shadowOf(hot).getNextStartedActivity().getStringExtra("id"));
        assertFalse(AppHost.texts(screen(hot)).contains("伊势尼鱼钩 盒装"));

        // Type 1 collections point at goods ids; tapping a row opens that goods' detail with its
        // id.
        add("collections", uid, "type", "1", "targetId", "1002");
        add("collections", uid, "type", "1", "targetId", "1005");
        CollectionActivity collection = open(CollectionActivity.class);
        AppHost.click(OrdersTest.row(screen(collection), "超轻矶钓竿 5.4米"));
        Intent detail = shadowOf(collection).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
        assertTrue(AppHost.texts(screen(collection)).contains("路亚亮片套装 10枚"));
    }

    @Test
    public void purchaseRecordDeletesOneAndClears() throws Exception {
        String uid = OrdersTest.newUser();
        OrdersTest.order(uid, 4);
        OrdersTest.order(uid, 5);
        PurchaseRecordActivity record = open(PurchaseRecordActivity.class);
        // Deleting a purchase record hides that goods for the user through hiddenBuyRecords rather
        // than removing the order.
        AppHost.click(OrdersTest.row(screen(record), "路亚亮片套装 10枚").findViewById(R.id.btnDelete));
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen(record)).contains("路亚亮片套装 10枚")));
        assertTrue(OrdersTest.store().find("users", uid).getJSONArray("hiddenBuyRecords").contains("1005"));
        assertTrue(AppHost.texts(screen(record)).contains("伊势尼鱼钩 盒装"));
        // Clearing after the confirm hides the rest, so the list shows its no-data view.
        AppHost.click(record.findViewById(R.id.right_title));
        OrdersTest.answer(record, "确定");
        assertTrue(AppHost.waitFor(() -> record.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE));
        assertTrue(OrdersTest.store().find("users", uid).getJSONArray("hiddenBuyRecords").contains("1007"));
    }

    @Test
    public void footprintsComeFromTheGoodsDetailAndAreDeleted() throws Exception {
        String uid = OrdersTest.newUser();
        add("footprints", uid, "goodsId", "1005");
        // Opening a goods detail adds a footprint of its own, making two for the user.
        Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "1001").putExtra("type", 0)).setup();
        assertTrue(AppHost.waitFor(() -> OrdersTest.store().where("footprints", "userId", uid).size() == 2));
        FootActivity foot = open(FootActivity.class);
        AppHost.click(OrdersTest.row(screen(foot), "路亚亮片套装 10枚").findViewById(R.id.btnDelete));
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen(foot)).contains("路亚亮片套装 10枚")));
        // Deleting the row of goods 1005 leaves only the footprint of 1001 in the store.
        assertEquals("1001", OrdersTest.store().first("footprints", "userId", uid).getString("goodsId"));
        AppHost.click(foot.findViewById(R.id.right_title));
        OrdersTest.answer(foot, "确定");
        assertTrue(AppHost.waitFor(() -> OrdersTest.store().where("footprints", "userId", uid).isEmpty()));
    }

    @Test
    public void messagesClearTheUnreadBadgeAndAreDeleted() throws Exception {
        String uid = OrdersTest.newUser();
        // Rows made by add have no isRead key, and the tile counts both as unread.
        add("messages", uid, "title", "订单已发货", "content", "您的订单已发货");
        add("messages", uid, "title", "评价成功", "content", "感谢您的评价");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = MineTabTest.mineTab(main.get());
        View tile = OrdersTest.row(mine, "系统消息");
        TextView unread = tile.findViewById(R.id.tv_num);
        assertTrue(AppHost.waitFor(() -> unread.getVisibility() == View.VISIBLE && "2".equals(unread.getText().toString())));
        AppHost.click(tile);
        MessageListActivity messages = AppHost.follow(main.get());
        AppHost.click(OrdersTest.row(screen(messages), "订单已发货").findViewById(R.id.tv_delete));
        assertTrue(AppHost.waitFor(() -> OrdersTest.store().where("messages", "userId", uid).size() == 1));
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen(messages)).contains("订单已发货")));
        AppHost.click(messages.findViewById(R.id.right_title));
        OrdersTest.answer(messages, "确定");
        assertTrue(AppHost.waitFor(() -> OrdersTest.store().where("messages", "userId", uid).isEmpty()));

        // back on the Mine tab: nothing unread
        add("messages", uid, "title", "欢迎", "content", "欢迎回来", "isRead", "true");
        main.pause().resume();
        assertTrue(AppHost.waitFor(() -> unread.getVisibility() == View.GONE));
    }

    @Test
    public void feedbackSendsTheText() throws Exception {
        String uid = OrdersTest.newUser();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Submitting empty text is refused with a toast; with text the screen closes and the
        // feedback is stored for the user.
        AppHost.click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("希望增加夜钓专区");
        AppHost.click(feedback.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(feedback::isFinishing));
        assertEquals("希望增加夜钓专区", OrdersTest.store().first("feedbacks", "userId", uid).getString("content"));
    }
}
