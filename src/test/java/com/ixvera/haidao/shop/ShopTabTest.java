/*
 * Checks the shop tab of the main screen: a left list of first categories, a goods list of ten per
 * page, and the three sorts by price, sales and praise. Twenty seeded goods are added to the
 * shared `Store` before the tests and removed after, so the first two categories each hold more
 * than a page. Tests read the adapters' lists directly to check order, paging and which category
 * is selected, and they drive paging through `SmartRefreshLayout`'s own load-more and refresh. A
 * loaded category ends with one row that has no goods id; loading past it moves on to the next
 * category.
 */
package com.ixvera.haidao.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.server.GoodsApi;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.activity.SearchActivity;
import com.ixvera.haidao.ui.home.bean.ExchangeClassifyBean;
import com.ixvera.haidao.ui.home.bean.SearchResultBean;
import com.ixvera.haidao.ui.home.adapter.ExchangeClassifyAdapter;
import com.ixvera.haidao.ui.shop.adapter.ClassifyGoodsAdapter;
import com.ixvera.haidao.ui.shop.fragment.ShopFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

/** The shop tab: categories, their goods in the order each sort asks, paging and moving on to the next category. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    private static Store store;
    /**
     * Kept so that `clean` removes exactly the goods `server` added and leaves the seeded data as
     * it was.
     */
    private static final List<JSONObject> added = new ArrayList<>();

    /** Ten more goods in 海竿 (钓竿) and in 纺车轮 (渔线轮): both first categories then hold 12, more than a page. */
    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
        // i = 1..10 go to category 101 and 11..20 to 103, with goods ids 9101–9120 and SKU ids
        // 9201–9220.
        for (int i = 1; i <= 20; i++) {
            JSONObject g = JSON.parseObject("{\"categoryId\":\"" + (i <= 10 ? "101" : "103") + "\",\"picture\":\"img/goods_1001.png\","
                    + "\"linePrice\":\"0\",\"skus\":[{\"id\":\"" + (9200 + i) + "\",\"skuName\":\"标准\",\"price\":\"" + (13 * i % 97 + 10) + "\",\"stock\":9}]}");
            g.put("id", "" + (9100 + i));
            g.put("goodsName", "样品" + i);
            g.put("sales", 37 * i % 101);
            g.put("highPraiseRate", 80 + 7 * i % 20);
            added.add(g);
        }
        store.t("goods").addAll(added);
    }

    @AfterClass
    public static void clean() {
        store.t("goods").removeAll(added);
    }

    /**
     * Null until the main screen has added a `ShopFragment`.
     */
    private static View shop(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                return ((ShopFragment) f).getView();
            }
        }
        return null;
    }

    /**
     * The adapter's own list, which also holds the end row once a category is fully loaded.
     */
    private static List<SearchResultBean> goods(View shop) {
        return ((ClassifyGoodsAdapter) ((RecyclerView) shop.findViewById(R.id.rlv_classify)).getAdapter()).getList();
    }

    /**
     * With `down` true each key must be no smaller than the next; with it false no larger. Equal
     * keys pass either way.
     */
    private static <T extends Comparable<T>> boolean sorted(List<SearchResultBean> list, Function<SearchResultBean, T> key, boolean down) {
        // Stops at the first row with no goods id, so the end row's missing fields never reach
        // `key`.
        for (int i = 1; i < list.size() && list.get(i).getGoodsId() != null; i++) {
            int c = key.apply(list.get(i - 1)).compareTo(key.apply(list.get(i)));
            if (down ? c < 0 : c > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null when no first category is marked selected.
     */
    private static String selected(View shop) {
        for (ExchangeClassifyBean b : ((ExchangeClassifyAdapter) ((RecyclerView) shop.findViewById(R.id.rlv_first)).getAdapter()).getList()) {
            if (b.isSelect()) {
                return b.getCategoryName();
            }
        }
        return null;
    }

    /** Opens the shop tab and waits for its first page of goods. */
    private static View openShop(MainActivity main) throws Exception {
        // The second tab of the bottom bar opens the shop.
        AppHost.click(((ViewGroup) main.findViewById(R.id.llyt_tab)).getChildAt(1));
        View shop = shop(main);
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 10));
        return shop;
    }

    /** Scrolls the goods to their end and pulls up, as a user asks for more. */
    private static void pullUp(View shop) throws Exception {
        RecyclerView list = shop.findViewById(R.id.rlv_classify);
        // Scrolls to the last row so the list is at its end when the drag arrives.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle(100);
        long t = SystemClock.uptimeMillis();
        // A drag from y = 300 up to y = 100: 200 pixels upward, the gesture that asks for more at
        // the list's end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppHost.settle(300);
    }

    @Test
    public void sortsPagesAndMovesOnToTheNextCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shop = openShop(main);
        assertEquals("钓竿", selected(shop));
        // The default order is by price, rising.
        assertTrue(sorted(goods(shop), b -> Double.valueOf(b.getPrice()), false));
        AppHost.click(shop.findViewById(R.id.tv_sale));
        // A new sort reloads the first page, so the wait needs ten rows and the new order
        // together.
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 10 && sorted(goods(shop), SearchResultBean::getSales, true)));
        AppHost.click(shop.findViewById(R.id.tv_evaluate));
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 10 && sorted(goods(shop), b -> Integer.valueOf(b.getHighPraiseRate()), true)));
        // the second page: the category's last two goods, then the end row
        ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoLoadMore();
        // 13 = 10 + the category's two remaining goods + the end row.
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 13));
        assertNull(goods(shop).get(12).getGoodsId());
        HashSet<String> ids = new HashSet<>();
        goods(shop).subList(0, 12).forEach(b -> ids.add(b.getGoodsId()));
        // Twelve distinct ids: the second page neither repeats nor skips a goods of the first.
        assertEquals(12, ids.size());
        assertTrue(sorted(goods(shop), b -> Integer.valueOf(b.getHighPraiseRate()), true));
        // pulling up past the end moves on to 渔线轮
        pullUp(shop);
        // The next first category is selected and its first page replaces the list.
        assertTrue(AppHost.waitFor(() -> "渔线轮".equals(selected(shop)) && goods(shop).size() == 10));
        // Goods 1003 is one of the seeded goods of this category, so the page holds more than the
        // added goods.
        assertTrue(goods(shop).stream().anyMatch(b -> "1003".equals(b.getGoodsId())));
        // a goods opens its detail; the search bar opens the search
        RecyclerView list = shop.findViewById(R.id.rlv_classify);
        list.scrollToPosition(0);
        AppHost.settle(100);
        // Back at the top so child 0 is the list's first goods.
        AppHost.click(list.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goods(shop).get(0).getGoodsId(), next.getStringExtra("id"));
        AppHost.click(shop.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewSortOfAWholeCategoryPagesThroughItAgain() throws Exception {
        View shop = openShop(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 13));
        // Changing the sort after the category was fully loaded must start from its first page
        // again.
        AppHost.click(shop.findViewById(R.id.tv_sale));
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 10));
        ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppHost.settle(500);
        assertEquals("钓竿", selected(shop));
        // Paging after the new sort stays in 钓竿 and loads it to its end, not on to the next
        // category.
        assertEquals(13, goods(shop).size());
        assertTrue(sorted(goods(shop), SearchResultBean::getSales, true));
        // so does a pull to refresh
        ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoRefresh();
        // A refresh likewise resets to ten rows, and the next load-more again stays in the
        // category.
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 10));
        ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppHost.settle(500);
        assertEquals("钓竿", selected(shop));
        assertEquals(13, goods(shop).size());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        View shop = openShop(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Used to change a route of the server the shop is talking to.
        ApiServer server = AppHost.startServer();
        // Every goods-by-category request now fails, so the load-more below gets an error in place
        // of its page.
        server.route("goods/queryGoodsByCategoryId", req -> { throw new ApiServer.ApiException(0, "失败"); });
        try {
            ((SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoLoadMore();
            AppHost.settle(500);
        } finally {
            // In `finally`, so the normal goods routes are registered again even if the load-more
            // throws.
            GoodsApi.register(server);
        }
        // The page that failed is requested again, still in 钓竿, and arrives with the end row.
        pullUp(shop);
        assertTrue(AppHost.waitFor(() -> goods(shop).size() == 13));
        assertEquals("钓竿", selected(shop));
    }
}
