package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 2: two SKUs into the cart from the detail's sheet, then the cart tab changes, deletes and checks out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CartTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    private static MainActivity cartTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.TAB_CAR);
        AppHost.settle(800);
        return main;
    }

    @Test
    public void addTwoSkusThenChangeDeleteAndCheckOut() throws Exception {
        String uid = Buy.buyer("13700000021", "广东省");
        Store s = Buy.store();
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1001", 0));
        AppHost.click(detail.findViewById(R.id.tv_add_car));
        Buy.pick(1, 1);
        assertTrue(AppHost.waitFor(() -> s.where("carts", "userId", uid).size() == 2));

        MainActivity main = cartTab();
        RecyclerView rows = main.findViewById(R.id.rlv_car);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 2));
        JSONObject first = s.where("carts", "userId", uid).get(0);
        AppHost.click(rows.getChildAt(0).findViewById(R.id.tv_add));
        assertTrue(AppHost.waitFor(() -> first.getIntValue("num") == 2));
        AppHost.click(rows.getChildAt(1).findViewById(R.id.btnDelete));
        AppHost.click(AppHost.textView(Buy.screen(main), "确定"));
        assertTrue(AppHost.waitFor(() -> s.where("carts", "userId", uid).size() == 1 && rows.getChildCount() == 1));

        AppHost.click(rows.getChildAt(0).findViewById(R.id.llyt_item));
        assertTrue(AppHost.texts(Buy.screen(main)).contains("合计：¥" + (first.getString("skuId").equals("2001") ? "336.00" : "396.00")));
        AppHost.click(main.findViewById(R.id.tv_submit));
        Activity confirm = AppHost.follow(main);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertEquals(1, confirm.getIntent().getIntExtra("type", 0));
        AppHost.settle(800);
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> Buy.lastOrder(uid) != null));
        assertEquals(1, Buy.lastOrder(uid).getIntValue("orderStatus"));
        assertEquals(2, Buy.lastOrder(uid).getJSONArray("lines").getJSONObject(0).getIntValue("num"));
        assertTrue(s.where("carts", "userId", uid).isEmpty());
        assertTrue(AppHost.follow(confirm) instanceof PlayMoneyActivity);
    }

    @Test
    public void cartRefusesMoreThanStockAndAnEmptyCheckout() throws Exception {
        String uid = Buy.buyer("13700000022", "广东省");
        JSONObject row = new JSONObject();
        row.put("id", Buy.store().newId());
        row.put("userId", uid);
        row.put("goodsId", "1003");
        row.put("skuId", "2005");
        row.put("num", 25);
        Buy.store().t("carts").add(row);
        MainActivity main = cartTab();
        RecyclerView rows = main.findViewById(R.id.rlv_car);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 1));
        AppHost.click(main.findViewById(R.id.tv_submit));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        AppHost.click(rows.getChildAt(0).findViewById(R.id.tv_add));
        assertTrue(AppHost.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(25, row.getIntValue("num"));
        assertEquals("25", Buy.text(main, R.id.tv_number));
    }
}
