/*
 * Drives the points-mall screens against the in-process test server and its shared `Store`: the
 * category list and its goods, a goods' detail with its SKU sheet, and the order screen that
 * spends points. Each test builds its activities with Robolectric and waits on `AppHost` until the
 * server's answers are drawn. Started activities are read back as recorded intents and built by
 * hand, so the extras checked are what the next screen is given. The tests that submit orders read
 * and change the same stored users and orders, so their checks compare with values taken just
 * before.
 */
package com.ixvera.haidao.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.ExchangeActivity;
import com.ixvera.haidao.ui.shop.activity.IntegralDetailActivity;
import com.ixvera.haidao.ui.shop.activity.IntegralOrderActivity;
import com.ixvera.haidao.ui.shop.activity.PaySuccessActivity;
import com.ixvera.haidao.ui.mine.activity.AddressManageActivity;
import com.ixvera.haidao.ui.mine.bean.AddressBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The points mall: categories and their points goods, a goods' detail and SKU sheet, and an order paid in points. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    /**
     * Filled once per class; tests read it to build expected beans and to check points and orders
     * after a submit.
     */
    private static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
    }

    /**
     * The window's root view, so `AppHost.texts` sees every text on screen, not only one list.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The row of the list whose texts hold the given text. */
    private static View row(RecyclerView list, String text) {
        // A `RecyclerView`'s children are only the rows laid out now, so a row scrolled out of
        // view is not found and null comes back.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void browsesCategoriesAndOpensAGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fills in after its requests, so the entry is waited for before it is
        // clicked.
        AppHost.waitFor(() -> main.findViewById(R.id.tv_integral_shop) != null);
        AppHost.click(main.findViewById(R.id.tv_integral_shop));
        // Takes the activity the click started and builds it, typed as the screen the click must
        // lead to.
        ExchangeActivity exchange = AppHost.follow(main);
        // the two categories holding points goods; the first one's goods
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen(exchange)).contains("路亚假饵 3枚")));
        RecyclerView classify = exchange.findViewById(R.id.rlv_classify);
        // Two categories, in this order: the first is selected on entry and its goods were the
        // ones waited for above.
        assertEquals(Arrays.asList("鱼饵", "配件"), AppHost.texts(classify));
        assertTrue(AppHost.texts(screen(exchange)).contains("800.00"));
        AppHost.click(row(classify, "配件"));
        RecyclerView goods = exchange.findViewById(R.id.rlv_goods);
        // Picking the second category loads its goods in place, so the list is polled until both
        // goods and their points prices are drawn.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods).containsAll(Arrays.asList("海钓堂定制毛巾", "300.00", "防滑钓鱼手套", "500.00"))));
        AppHost.click(row(goods, "防滑钓鱼手套"));
        // Robolectric records a started activity without running it; the intent is checked for
        // target and the goods id.
        Intent next = shadowOf(exchange).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1015", next.getStringExtra("id"));
    }
    @Test
    public void detailShowsTheGoodsAndTheSkuSheetOpensTheOrderWithThePickedAddress() throws Exception {
        // Logs in first so the detail can show this user's default address.
        AppHost.login("13800000001", "123456");
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class,
                new Intent().putExtra("id", "1014")).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen(detail)).contains("海钓堂定制毛巾")));
        List<String> texts = AppHost.texts(screen(detail));
        // The texts are the failure message, so a miss shows what the screen held.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("300.00", "1/2", "广东省深圳市南山区科技园南路88号")));
        AppHost.click(detail.findViewById(R.id.tv_all_evaluate));
        // The all-reviews link passes on the same goods id.
        assertEquals("1014", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
        // another address, picked in the address list, goes on to the order
        AppHost.click(detail.findViewById(R.id.tv_address));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), pick.getComponent().getClassName());
        // Builds the bean the address list would hand back, from address 62 in the store, by a
        // JSON round trip.
        AddressBean other = JSON.parseObject(store.find("addresses", "62").toJSONString(), AddressBean.class);
        // Delivers the result as if the picked address came back from `AddressManageActivity`.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bean", other));
        assertTrue(AppHost.texts(screen(detail)).contains("新疆维吾尔自治区乌鲁木齐市天山区解放北路100号"));
        AppHost.click(detail.findViewById(R.id.tv_purchase));
        // The SKU sheet is a dialog, so its views are looked up in the latest dialog's window, not
        // the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's SKUs load after it opens; clicks before a row exists would act on an empty
        // list.
        AppHost.waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rlv_good)).getChildCount() > 0);
        AppHost.click(sheet.findViewById(R.id.iv_add));
        AppHost.click(sheet.findViewById(R.id.tv_bottom_right));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(IntegralOrderActivity.class.getName(), next.getComponent().getClassName());
        // The picked address's id, not the user's default, goes on to the order.
        assertEquals("62", next.getStringExtra("addressId"));
        // One entry per goods: id, count as a string and the chosen SKU id.
        assertEquals("[{\"goodsId\":\"1014\",\"num\":\"1\",\"skuId\":\"2018\"}]", next.getStringExtra("array"));
        IntegralOrderActivity order = Robolectric.buildActivity(IntegralOrderActivity.class, next).setup().get();
        // The order shows the picked address's receiver and a freight of 10 for it.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen(order)).containsAll(Arrays.asList("张三   13900000009", "+¥10.00"))));
    }

    /**
     * Builds the order screen as the detail would, with a one-entry array; for `1014`/`2018` the
     * array matches the one checked after the SKU sheet.
     */
    private static IntegralOrderActivity order(String mobile, String goodsId, String skuId) throws Exception {
        AppHost.login(mobile, "123456");
        Intent intent = new Intent().putExtra("goodsId", goodsId)
                .putExtra("array", "[{\"goodsId\":\"" + goodsId + "\",\"num\":\"1\",\"skuId\":\"" + skuId + "\"}]");
        IntegralOrderActivity order = Robolectric.buildActivity(IntegralOrderActivity.class, intent).setup().get();
        // Waits until the goods row is laid out, so callers see a screen that has finished
        // loading.
        AppHost.waitFor(() -> ((RecyclerView) order.findViewById(R.id.rlv_list)).getChildCount() > 0);
        return order;
    }

    /** Submits and confirms in the popup that shows the points to be spent. */
    private static String submit(IntegralOrderActivity order) throws Exception {
        AppHost.click(order.findViewById(R.id.tv_submit));
        // The confirm popup is a `PopupWindow`, found through the application's shadow rather than
        // the activity.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Read before confirming, so the caller can check the points the popup announced.
        String shown = ((TextView) pop.findViewById(R.id.tv_price)).getText().toString();
        AppHost.click(AppHost.textView(pop, "确定"));
        // Gives the submit request time to finish before the caller checks the store.
        AppHost.settle(500);
        return shown;
    }

    @Test
    public void anotherAddressAsksForItsFreight() throws Exception {
        IntegralOrderActivity order = order("13800000001", "1014", "2018");
        TextView freight = order.findViewById(R.id.tv_free);
        // With the user's default address the freight shows as zero.
        assertEquals("+¥0.00", freight.getText().toString());
        AppHost.click(order.findViewById(R.id.llyt_address));
        Intent pick = shadowOf(order).getNextStartedActivity();
        AddressBean remote = JSON.parseObject(store.find("addresses", "62").toJSONString(), AddressBean.class);
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bean", remote));
        // Changing the address asks the server again, so the freight is polled until it becomes
        // 10.
        assertTrue(AppHost.waitFor(() -> "+¥10.00".equals(freight.getText().toString())));
        // The points total stays at 300: freight is not added to it.
        assertEquals("300.00积分", ((TextView) order.findViewById(R.id.tv_real_price)).getText().toString());
    }

    @Test
    public void ordersWithPointsAndTakesThemFromTheBalance() throws Exception {
        JSONObject user = store.find("users", "2");
        // Taken before ordering, so the check is a difference and not a fixed balance.
        int before = user.getIntValue("integral");
        IntegralOrderActivity order = order("13800000002", "1014", "2018");
        assertTrue(AppHost.texts(screen(order)).containsAll(Arrays.asList("海钓堂定制毛巾", "王海   13800000002")));
        assertEquals("本次兑换需消耗300积分", submit(order));
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The same stored object is read again; the test expects the server's deduction to show in
        // it.
        assertEquals(before - 300, user.getIntValue("integral"));
        // The first order stored for user 2 must be a points order, type 2.
        JSONObject made = store.where("orders", "userId", "2").get(0);
        assertEquals(2, made.getIntValue("orderType"));
    }

    @Test
    public void refusesWithoutEnoughPointsOrWithoutAddress() throws Exception {
        // user 4 holds 80 points: the 300-point goods is refused and nothing is taken
        JSONObject user = store.find("users", "4");
        int points = user.getIntValue("integral");
        // A count over all orders, so orders left by other tests do not matter.
        int orders = store.t("orders").size();
        IntegralOrderActivity order = order("13800000004", "1014", "2018");
        submit(order);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(points, user.getIntValue("integral"));
        assertEquals(orders, store.t("orders").size());
        // user 3 has no address: the screen asks for one before anything is sent
        IntegralOrderActivity noAddress = order("13800000003", "1015", "2019");
        AppHost.click(noAddress.findViewById(R.id.tv_submit));
        // The toast comes from the screen itself, before any request.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }
}
