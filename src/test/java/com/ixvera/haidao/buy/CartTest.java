/*
 * Runs the shopping cart through the goods detail's SKU sheet and the cart tab of the main screen,
 * checking both the rows the views show and the carts and orders tables in the server's store. The
 * first test adds two SKUs and a part from the sheet, then in the cart deletes the part, raises a
 * count, selects all and checks out to payment. The second test seeds a row already at stock and
 * checks the guards on empty checkout and overstock. The third overrides the parts route with a
 * two-page reply and restores the goods routes afterwards.
 */
package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.server.GoodsApi;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.car.CarFragment;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Two SKUs into the cart from the detail's sheet, then the cart tab changes, deletes and checks out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CartTest {
    /**
     * Runs once before this class's tests. Each test starts its own screens against the server
     * started here.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** The cart tab of a started MainActivity. */
    private static Fragment cartTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.TAB_CAR);
        AppHost.settle(800);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                return f;
            }
        }
        return null;
    }

    /** The cart row showing the text. */
    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.textView(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void addTwoSkusAndAPartThenChangeDeleteAndCheckOut() throws Exception {
        String uid = Buy.buyer("13700000021", "广东省");
        Store s = Buy.store();
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1001", 0));
        AppHost.click(detail.findViewById(R.id.tv_add_car));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rlv_good);
        // One each of the first two SKU rows, then the part switch, which replaces the sheet's
        // list with parts once "一套" appears.
        AppHost.click(list.getChildAt(0).findViewById(R.id.iv_add));
        AppHost.click(list.getChildAt(1).findViewById(R.id.iv_add));
        AppHost.click(sheet.findViewById(R.id.ll_pei));
        assertTrue(AppHost.waitFor(() -> AppHost.textView(list, "一套") != null));
        AppHost.click(list.getChildAt(0).findViewById(R.id.iv_add));
        AppHost.click(sheet.findViewById(R.id.tv_bottom_right));
        // Two SKUs plus one part make three cart rows in the store.
        assertTrue(AppHost.waitFor(() -> s.where("carts", "userId", uid).size() == 3));

        Fragment tab = cartTab();
        View cart = tab.getView();
        RecyclerView rows = cart.findViewById(R.id.rlv_car);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 3));
        // Deleting asks for confirmation, which is answered by tapping "确定" anywhere in the
        // window.
        AppHost.click(row(rows, "一套").findViewById(R.id.btnDelete));
        AppHost.click(AppHost.textView(cart.getRootView(), "确定"));
        assertTrue(AppHost.waitFor(() -> s.where("carts", "userId", uid).size() == 2 && rows.getChildCount() == 2));
        // Raising the "3.6米" row to 2 is waited on by its count text, since each change goes to
        // the server first.
        AppHost.click(row(rows, "3.6米").findViewById(R.id.tv_add));
        assertTrue(AppHost.waitFor(() -> AppHost.textView(row(rows, "3.6米"), "2") != null));
        AppHost.click(cart.findViewById(R.id.llyt_all));
        // The total appears only after select-all, because the total covers just the selected
        // rows.
        assertTrue(AppHost.texts(cart.getRootView()).contains("合计：¥534.00"));

        AppHost.click(cart.findViewById(R.id.tv_submit));
        ConfirmOrderActivity confirm = Buy.loaded(AppHost.follow(tab.getActivity()));
        // Checking out from the cart opens the confirm page with type 1, which is what separates
        // it from a single-goods buy.
        assertEquals(1, confirm.getIntent().getIntExtra("type", 0));
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> Buy.lastOrder(uid) != null));
        assertEquals("534.00", Buy.lastOrder(uid).getString("goodsMoney"));
        assertEquals(2, Buy.lastOrder(uid).getJSONArray("lines").size());
        // Submitting the order must empty this buyer's cart rows, and the order keeps the two
        // remaining lines.
        assertTrue(s.where("carts", "userId", uid).isEmpty());
        assertTrue(Buy.next(confirm) instanceof PlayMoneyActivity);
    }

    @Test
    public void cartRefusesMoreThanStockAndAnEmptyCheckout() throws Exception {
        String uid = Buy.buyer("13700000022", "广东省");
        // Reads the stock of the SKU at index 1 of goods 1003, so the seeded row sits exactly at
        // the limit whatever that stock is.
        int stock = Buy.store().find("goods", "1003").getJSONArray("skus").getJSONObject(1).getIntValue("stock");
        JSONObject row = new JSONObject();
        row.put("id", Buy.store().newId());
        row.put("userId", uid);
        row.put("goodsId", "1003");
        row.put("skuId", "2005");
        row.put("num", stock);
        // The row is written straight into the store, so the cart tab shows it without any sheet
        // step.
        Buy.store().t("carts").add(row);
        Fragment tab = cartTab();
        View cart = tab.getView();
        RecyclerView rows = cart.findViewById(R.id.rlv_car);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 1));
        AppHost.click(cart.findViewById(R.id.tv_submit));
        // Nothing is selected yet, so checkout refuses with a toast instead of opening the confirm
        // page.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        AppHost.click(rows.getChildAt(0).findViewById(R.id.tv_add));
        assertTrue(AppHost.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
        // The refused increase must leave both the stored num and the shown count at the stock
        // value.
        assertEquals(stock, row.getIntValue("num"));
        assertTrue(AppHost.textView(rows, "" + stock) != null);
    }

    @Test
    public void partsPageOnAndASecondSheetStartsAtTheFirstPage() throws Exception {
        Buy.buyer("13700000023", "广东省");
        ApiServer server = AppHost.startServer();
        // twelve parts, ten a page; the last one has no price
        server.route("goods/queryPartsGoods", r -> {
            JSONArray rows = new JSONArray();
            // Serves ten parts a page up to twelve. pageNo 1 gives i = 0..9 (ids 9300-9309) and
            // pageNo 2 gives i = 10..11, so the second page holds two rows.
            for (int i = (r.i("pageNo", 1) - 1) * 10; i < 12 && i < r.i("pageNo", 1) * 10; i++) {
                rows.add(JSON.parseObject("{\"id\":\"" + (9300 + i) + "\",\"goodsId\":\"1011\",\"skuName\":\"配件" + i
                        + "\",\"price\":\"" + (i == 11 ? "" : "5.00") + "\",\"stock\":3,\"num\":0}"));
            }
            return rows;
        });
        try {
            GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1001", 0));
            AppHost.click(detail.findViewById(R.id.tv_add_car));
            Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView list = sheet.findViewById(R.id.rlv_good);
            AppHost.click(sheet.findViewById(R.id.ll_pei));
            // The first page fills ten rows; autoLoadMore must then fetch page 2 to reach twelve.
            assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10));
            assertTrue(((SmartRefreshLayout) sheet.findViewById(R.id.refresh_layout)).autoLoadMore());
            assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 12));
            // Scrolls so the priceless row is laid out, because textView only finds attached
            // views.
            list.scrollToPosition(11);
            assertTrue(AppHost.waitFor(() -> AppHost.textView(list, "配件11") != null));
            AppHost.click(sheet.findViewById(R.id.ll_close));

            // A second sheet opened after closing must ask for page 1 again, shown by "配件0" rather
            // than a later part.
            AppHost.click(detail.findViewById(R.id.tv_add_car));
            Dialog again = ShadowDialog.getLatestDialog();
            AppHost.click(again.findViewById(R.id.ll_pei));
            assertTrue(AppHost.waitFor(() -> AppHost.textView(again.findViewById(R.id.rlv_good), "配件0") != null));
        } finally {
            // Calls GoodsApi.register in finally, even when an assertion fails, so the goods
            // routes are set again after the override.
            GoodsApi.register(server);
        }
    }
}
