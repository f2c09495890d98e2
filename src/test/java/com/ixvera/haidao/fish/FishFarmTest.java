/*
 * Exercises the fish-farm owner's side of the app under Robolectric against one local server,
 * whose store the tests read and change directly. The screen is 2000dp tall so that more list rows
 * are laid out and can be read. home walks from the main tab through two login prompts to the
 * owner's home; open follows a tap to the activity it starts; pick answers the gallery with files
 * written to disk. The tests cover the home figures, the day-by-day ticket list and one pit's
 * seats, deleting pits, publishing a pit with pictures, withdrawing from the wallet and paging its
 * flow, and editing shop information. Expected values are read from the store rather than
 * hard-coded wherever the seed could change.
 */
package com.ixvera.haidao.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.account.LoginTest;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.fishfarm.activity.FishFarmInformationActivity;
import com.ixvera.haidao.ui.fishfarm.activity.FishInfoActivity;
import com.ixvera.haidao.ui.fishfarm.activity.FishInfoDetailsActivity;
import com.ixvera.haidao.ui.fishfarm.activity.FishTicketWalletActivity;
import com.ixvera.haidao.ui.fishfarm.activity.HomeFishFarmActivity;
import com.ixvera.haidao.ui.home.activity.FishDetailActivity;
import com.ixvera.haidao.ui.login.LoginActivity;
import com.ixvera.haidao.ui.mine.activity.WithdrawActivity;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The owner of 蓝湾海钓堂 (seed user 3) from the login screen's fish-farm entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FishFarmTest {
    /**
     * Set once for the class. Tests add records to it, edit them in place to steer what the server
     * answers, and then check what the server wrote.
     */
    private static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
    }

    /** From the app's start, logged out: Mine, the login prompt, the login screen's 鱼场入口; the owner's home asks for the login. */
    private static HomeFishFarmActivity home() throws Exception {
        // Every step below expects a logged-out start; a test that has called AppHost.login clears
        // the user info before calling this.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(4);
        AppHost.click(main.findViewById(R.id.llyt_info));
        // Confirming the prompt makes MainActivity start LoginActivity, which follow picks up.
        LoginTest.dialogButton("确定");
        LoginActivity login = AppHost.follow(main);
        AppHost.click(login.findViewById(R.id.tv_fish_farm));
        // The home screen is built here from the intent the login screen started, so the test
        // keeps its controller and can pause and resume it later.
        ActivityController<HomeFishFarmActivity> controller = Robolectric.buildActivity(HomeFishFarmActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        HomeFishFarmActivity home = controller.get();
        // The owner's home asks for a login of its own before it shows the shop.
        LoginTest.dialogButton("确定");
        LoginActivity ownerLogin = AppHost.follow(home);
        AppHost.click(ownerLogin.findViewById(R.id.ll_agree));
        LoginTest.pwdLogin(ownerLogin, "13800000003", "123456");
        assertTrue(AppHost.waitFor(ownerLogin::isFinishing));
        // Pausing and resuming makes the home screen load again after the login finished, which is
        // when the shop name appears.
        controller.pause().resume();
        assertTrue(AppHost.waitFor(() -> texts(home).contains("蓝湾海钓堂")));
        return home;
    }

    /**
     * The method is generic so each caller can assign the result to the type it expects; a wrong
     * type fails with a ClassCastException at the assignment.
     */
    private static <T extends Activity> T open(Activity from, int viewId) throws Exception {
        AppHost.click(from.findViewById(viewId));
        return AppHost.follow(from);
    }

    /**
     * Every text under the window's root view, so checks can use contains instead of exact view
     * ids.
     */
    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int viewId) {
        // The cast means the id must name a TextView or a subclass such as EditText.
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private static String day(int offset) {
        // The offset is in whole days, and the L suffix keeps the product in long arithmetic; for
        // example, day(3) is now plus 259200000 ms, formatted the way fishTime dates are stored,
        // which later checks depend on.
        return Store.day(System.currentTimeMillis() + offset * 86400000L);
    }

    /** Taps the view that opens the gallery and hands back files with the given names, as the gallery would. */
    private static void pick(Activity activity, View trigger, String... names) throws Exception {
        // the gallery ignores a tap within 600 ms of its last one (kept across tests) or of the device's start
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so setLong takes a null target.
        last.setLong(null, 0);
        // One second is more than the 600 ms gap, so this tap also counts as far enough from the
        // device's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppHost.click(trigger);
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            File file = new File(System.getProperty("java.io.tmpdir"), name);
            // Each file holds its own name as bytes, so the upload has real content; picking the
            // same name again overwrites the file.
            Files.write(file.toPath(), name.getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            list.add(media);
        }
        // The tap started the gallery, and taking that intent lets the result be delivered as its
        // answer.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The list is returned under the gallery's selection key with RESULT_OK, as a confirmed
        // pick would be.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
        AppHost.settle(300);
        // The upload shows a loading dialog, and waiting for it to close keeps the caller from
        // moving on before the upload is done.
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void homeShowsTheShopAndItsWaysIn() throws Exception {
        HomeFishFarmActivity home = home();
        // The owner's figures are fetched straight from the server with the stored token, and the
        // screen must show the same strings.
        JSONObject figures = JSONObject.parseObject(FishTicketTest.get(com.ixvera.haidao.api.NetUrlUtils.SHOPACCOUNT_LIST)).getJSONObject("data");
        assertEquals(figures.getString("salesDay"), text(home, R.id.tv_sales_day));
        assertEquals(figures.getString("monthlySales"), text(home, R.id.tv_monthly_sales));
        assertEquals(figures.getString("weekPitSeat"), text(home, R.id.tv_week_seat));
        assertEquals(figures.getString("monthlyPitSeat"), text(home, R.id.tv_monthly_seat));
        AppHost.click(home.findViewById(R.id.tv_fish_ticket));
        // Tickets and wallet open the same activity, and the type extra picks the mode: 1 for
        // tickets and 2 for the wallet.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
        AppHost.click(home.findViewById(R.id.tv_wallet));
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
        AppHost.click(home.findViewById(R.id.tv_shop_info));
        assertEquals(FishFarmInformationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void daysTicketsAndAPitsSeats() throws Exception {
        // tomorrow: the seed sold two seats of 一号塘; a customer (seed user 1) buys one of 二号塘
        AppHost.login("13800000001", "123456");
        // The ticket is found by the order id that buy returns; its seat and buyer name are
        // checked later on the pit screen.
        JSONObject ticket = store.find("tickets", FishTicketTest.buy("802"));
        // Drops the customer's login so that home() starts logged out.
        LoginCheckUtils.clearUserInfo(null);
        FishTicketWalletActivity tickets = open(home(), R.id.tv_fish_ticket);
        // the loading dialog keeps a user from the arrow until today's list has come
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // The right arrow moves from today to tomorrow, where the tickets for pits 801 and 802
        // are.
        AppHost.click(tickets.findViewById(R.id.iv_fish_ticket_right));
        assertEquals(day(1), text(tickets, R.id.tv_time));
        assertTrue(AppHost.waitFor(() -> texts(tickets).containsAll(Arrays.asList("一号塘", "二号塘"))));
        // Counts the paid tickets (status 1) on pits 801 and 802, including the one just bought;
        // the day's total on screen must match this number.
        long sold = store.t("tickets").stream().filter(t -> t.getIntValue("status") == 1
                && Arrays.asList("801", "802").contains(t.getString("pitId"))).count();
        assertEquals(String.valueOf(sold), text(tickets, R.id.tv_fish_ticket_num));
        // a row opens its pit: sold seats with their buyers; stop selling and sell again
        AppHost.click(FishTicketTest.row(AppHost.textView(tickets.getWindow().getDecorView(), "二号塘")));
        FishInfoDetailsActivity pit = AppHost.follow(tickets);
        // Each sold seat is listed as its number followed by the buyer's name in full-width
        // brackets.
        assertTrue(AppHost.waitFor(() -> text(pit, R.id.tv_sold).contains(ticket.getIntValue("seatNo") + "号（" + ticket.getString("userName") + "）")));
        assertTrue(text(pit, R.id.tv_unsold).startsWith("未售座位："));
        AppHost.click(pit.findViewById(R.id.tv_stop_sell));
        // The first tap stops sales: the button text flips and isStopSell becomes 1; the second
        // tap sets it back to 0, so pit 802 can be sold again.
        assertTrue(AppHost.waitFor(() -> "恢复售卖".equals(text(pit, R.id.tv_stop_sell))));
        assertEquals(1, store.find("pits", "802").getIntValue("isStopSell"));
        AppHost.click(pit.findViewById(R.id.tv_stop_sell));
        assertTrue(AppHost.waitFor(() -> "停售".equals(text(pit, R.id.tv_stop_sell))));
        assertEquals(0, store.find("pits", "802").getIntValue("isStopSell"));
    }

    @Test
    public void aSoldPitCannotBeDeletedAnUnsoldOneCan() throws Exception {
        AppHost.login("13800000003", "123456");
        // Pit 899 has no tickets, unlike seed pit 801, which has sold ones; it starts four days
        // ahead.
        store.t("pits").add(JSONObject.parseObject("{\"id\":\"899\",\"shopId\":\"701\",\"pitName\":\"临时塘\",\"seatCnt\":5,"
                + "\"price\":\"100.00\",\"fishTime\":\"" + day(4) + " 08:00\",\"isStopSell\":0}"));
        for (String id : new String[]{"801", "899"}) {
            // The detail screen is opened straight from the extras it reads, without going through
            // the ticket list.
            Intent intent = new Intent().putExtra("title", "塘").putExtra("pitId", id).putExtra("isStopSell", 0);
            FishInfoDetailsActivity pit = Robolectric.buildActivity(FishInfoDetailsActivity.class, intent).setup().get();
            // Lets the pit's data arrive before the delete tap.
            AppHost.settle(300);
            AppHost.click(pit.findViewById(R.id.tv_delete));
            // The delete asks for confirmation, and the dialog is answered by its button text.
            AppHost.click(AppHost.textView(pit.getWindow().getDecorView(), "确定"));
            if ("801".equals(id)) {
                assertTrue(AppHost.waitFor(() -> "该钓位已有售出的鱼票，不能删除".equals(ShadowToast.getTextOfLatestToast())));
                assertTrue(store.find("pits", id) != null);
            } else {
                assertTrue(AppHost.waitFor(pit::isFinishing));
                assertNull(store.find("pits", id));
            }
        }
    }

    @Test
    public void publishesAPitWithTwoPictures() throws Exception {
        FishTicketWalletActivity tickets = open(home(), R.id.tv_fish_ticket);
        // tv_sibmit is the ticket list's button that opens the new-pit form.
        FishInfoActivity form = open(tickets, R.id.tv_sibmit);
        AppHost.click(form.findViewById(R.id.tv_submit));
        // An empty form is refused at its first check, the pit name.
        assertEquals("请输入坑位名称", ShadowToast.getTextOfLatestToast());
        // ids and values are paired by index, so the two arrays must keep the same length and
        // order.
        int[] ids = {R.id.edt_name, R.id.edt_seat, R.id.edt_fish_ticket_price, R.id.edt_water, R.id.edt_fingerling, R.id.edt_fish_num, R.id.edt_fish, R.id.edt_rule};
        String[] values = {"五号塘", "8", "90", "2", "黑鲷", "100", "30", "一人一竿"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        // the start: three days ahead at 09:30, through the date and then the time picker
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 3);
        AppHost.click(form.findViewById(R.id.tv_select_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, and updateDate takes them the same way, so the fields
        // pass through unchanged.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        AppHost.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        AppHost.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens the time picker, and after both the label reads the date text
        // plus 09:30.
        assertEquals(day(3) + " 09:30", text(form, R.id.tv_select_time));
        AppHost.click(form.findViewById(R.id.tv_submit));
        // The text fields and the start time are now filled, so this refusal is only about the
        // missing pictures.
        assertEquals("请选择鱼场图片", ShadowToast.getTextOfLatestToast());
        // two pictures from the gallery, uploaded together
        pick(form, ((RecyclerView) form.findViewById(R.id.rlv_layout)).getChildAt(0), "pit_a.png", "pit_b.png");
        AppHost.click(form.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(form::isFinishing));
        JSONObject pit = store.t("pits").stream().filter(p -> "五号塘".equals(p.getString("pitName"))).findFirst().get();
        assertEquals(day(3) + " 09:30", pit.getString("fishTime"));
        // fishImg holds the uploaded picture addresses joined by commas, two of them here.
        assertEquals(2, pit.getString("fishImg").split(",").length);
        // the day's tickets list it, and customers see the day and the pit on the venue page
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Three taps move the list from today to the day the new pit starts.
        for (int i = 0; i < 3; i++) {
            AppHost.click(tickets.findViewById(R.id.iv_fish_ticket_right));
            // the loading dialog keeps a user from the next tap until this day's list has come
            assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        }
        assertTrue(AppHost.waitFor(() -> texts(tickets).contains("五号塘")));
        // The customer's venue page for shop 701 must list the new date, and tapping that date
        // lists the new pond.
        FishDetailActivity venue = Robolectric.buildActivity(FishDetailActivity.class, new Intent().putExtra("id", "701")).setup().get();
        assertTrue(AppHost.waitFor(() -> texts(venue).contains(day(3))));
        AppHost.click(FishTicketTest.row(AppHost.textView(venue.getWindow().getDecorView(), day(3))));
        assertTrue(AppHost.waitFor(() -> texts(venue).contains("五号塘")));
    }

    @Test
    public void walletWithdrawsWithinTheBalanceOnly() throws Exception {
        HomeFishFarmActivity home = home();
        FishTicketWalletActivity wallet = open(home, R.id.tv_wallet);
        // This is the live shop record, so its balances are read here and checked again after the
        // server changes them.
        JSONObject shop = store.find("shops", "701");
        String money = shop.getString("money");
        assertTrue(AppHost.waitFor(() -> money.equals(text(wallet, R.id.tv_fish_ticket_num))));
        WithdrawActivity withdraw = open(wallet, R.id.tv_withdraw_deposit);
        String able = shop.getString("withdrawAbleMoney");
        assertTrue(texts(withdraw).contains("可提现金额：¥" + able));
        EditText amount = withdraw.findViewById(R.id.edt_money);
        // One more than the available amount, written as money (for example 100.00 becomes
        // 101.00); the server refuses it, and the balance below stays the same.
        amount.setText(Store.money(Store.dec(able).add(Store.dec("1"))));
        AppHost.click(withdraw.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(able, shop.getString("withdrawAbleMoney"));
        amount.setText("20");
        AppHost.click(withdraw.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(withdraw::isFinishing));
        // Withdrawing 20 lowers the available amount by exactly 20.00.
        assertEquals(Store.money(Store.dec(able).subtract(Store.dec("20"))), shop.getString("withdrawAbleMoney"));
        JSONObject record = store.where("withdrawals", "userId", "3").get(0);
        assertEquals("1", record.getString("type"));
        assertEquals("20.00", record.getString("money"));
        // the wallet's flow shows it, and the withdrawal list holds it under review
        FishTicketWalletActivity again = open(home, R.id.tv_wallet);
        assertTrue(AppHost.waitFor(() -> texts(again).containsAll(Arrays.asList("余额提现", "20.00"))));
        WithdrawActivity list = open(again, R.id.tv_withdraw_deposit);
        assertTrue(AppHost.waitFor(() -> texts(list).containsAll(Arrays.asList("20.00", "审核中"))));
    }

    @Test
    public void walletFlowPagesAndStartsAgainOnReturn() throws Exception {
        AppHost.login("13800000003", "123456");
        // Adds ten of today's bills so the flow runs past one page.
        for (int i = 0; i < 10; i++) {
            store.t("shopBills").add(JSONObject.parseObject("{\"id\":\"87" + i + "\",\"shopId\":\"701\",\"title\":\"鱼票收入\","
                    + "\"money\":\"1.00\",\"createTime\":\"" + Store.now() + "\"}"));
        }
        // Counts today's bills for shop 701, including the seed ones, because the flow lists
        // today's entries.
        long today = store.where("shopBills", "shopId", "701").stream().filter(b -> b.getString("createTime").startsWith(day(0))).count();
        ActivityController<FishTicketWalletActivity> wallet = Robolectric.buildActivity(FishTicketWalletActivity.class, new Intent().putExtra("type", 2)).setup();
        RecyclerView rows = wallet.get().findViewById(R.id.rlv_layout);
        // The first page holds ten rows.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 10));
        ((SmartRefreshLayout) wallet.get().findViewById(R.id.srf_layout)).autoLoadMore();
        // Loading more brings the total to at most twenty; for example, with 13 of today's bills
        // the list stops at 13.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == Math.min(today, 20)));
        // back on the screen (after a withdrawal, say) the flow starts again from its first page
        wallet.pause().resume();
        // Ten rows again shows that the list was replaced rather than added to.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 10));
    }

    @Test
    public void shopInformationShowsAndSaves() throws Exception {
        HomeFishFarmActivity home = home();
        FishFarmInformationActivity info = open(home, R.id.tv_shop_info);
        // Name, phone, opening time and address come from the seed shop 701.
        assertTrue(AppHost.waitFor(() -> texts(info).containsAll(Arrays.asList("蓝湾海钓堂", "13800000003", "06:00", "蛇口渔港码头8号"))));
        // basic information: a new opening time and a new licence picture
        AppHost.click(info.findViewById(R.id.tv_shop_start_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        AppHost.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        pick(info, info.findViewById(R.id.iv_business_license), "licence.png");
        // Each tab has its own save button, so the search is limited to the basic-information
        // frame.
        AppHost.click(info.findViewById(R.id.fl_basic).findViewById(R.id.tv_save));
        assertTrue(AppHost.waitFor(info::isFinishing));
        JSONObject shop = store.find("shops", "701");
        assertEquals("07:30", shop.getString("openStart"));
        // The licence is stored as the address of the uploaded file.
        assertTrue(shop.getString("businessLicense").endsWith(".png") && shop.getString("businessLicense").contains("/files/"));
        // details: every field is needed; the filled form is saved
        FishFarmInformationActivity details = open(home, R.id.tv_shop_info);
        AppHost.click(details.findViewById(R.id.tv_details));
        assertTrue(AppHost.waitFor(() -> texts(details).contains("水深3米，鱼情稳定")));
        ((EditText) details.findViewById(R.id.edt_playing_method)).setText("");
        AppHost.click(details.findViewById(R.id.fl_details).findViewById(R.id.tv_save));
        // The details are checked in order, play way before fishing conditions, so emptying each
        // field in turn shows each refusal.
        assertEquals("请输入玩法", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.edt_playing_method)).setText("台钓");
        ((EditText) details.findViewById(R.id.edt_fishing_conditions)).setText("");
        AppHost.click(details.findViewById(R.id.fl_details).findViewById(R.id.tv_save));
        assertEquals("请输入钓况", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.edt_fishing_conditions)).setText("风浪小，鱼口好");
        AppHost.click(details.findViewById(R.id.fl_details).findViewById(R.id.tv_save));
        assertTrue(AppHost.waitFor(details::isFinishing));
        assertEquals("台钓", shop.getString("playWay"));
        assertEquals("风浪小，鱼口好", shop.getString("fishCondition"));
    }
}
