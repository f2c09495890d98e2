/*
 * Robolectric tests that drive the home tab and the screens it opens against a local server. The
 * server is started once per class, and its Store backs every screen. Tests that add goods or
 * flash-sale rows to the Store remove them in a finally block, so the other tests see only the
 * seeded data. Each test builds MainActivity, or one screen on its own, and waits with
 * AppHost.waitFor for text that only arrives once a request has been answered. It then clicks
 * views and checks the started intent's target and extras, the adapter counts, toasts and the
 * Store rows the server wrote. Started intents are popped from the activity's shadow in start
 * order, so the checks follow the order of the clicks.
 */
package com.ixvera.haidao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.CitySelectActivity;
import com.ixvera.haidao.ui.home.activity.ExchangeActivity;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.activity.LimitTimeActivity;
import com.ixvera.haidao.ui.home.activity.NewGoodsActivity;
import com.ixvera.haidao.ui.home.activity.SearchActivity;
import com.ixvera.haidao.ui.home.bean.CityListBean;
import com.ixvera.haidao.ui.home.fragment.HomeFragment;
import com.ixvera.haidao.ui.home.fragment.TimeLootingFragment;
import com.ixvera.haidao.ui.home.fragment.TimeNoticeFragment;
import com.ixvera.haidao.ui.home.fragment.TimeSoonFragment;
import com.ixvera.haidao.ui.web.AboutWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: the page itself, the city, search, flash sale, new and group goods, coupons and web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Shared by every test in the class; rows a test adds and does not remove stay visible to the
     * tests after it.
     */
    private static Store store;

    /**
     * Runs once before the first test, so all tests talk to the same server and the same Store
     * tables.
     */
    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
    }

    /**
     * setup() takes the activity through create, start and resume; the home goods request is
     * asynchronous, so the seeded goods name appearing anywhere in the window is the sign that the
     * first page has arrived.
     */
    private static MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("碳素远投海竿 3.6米")));
        return main;
    }

    /**
     * Returns the view of the first attached fragment that is an instance of the type, subclasses
     * included, or null when none is attached.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Clicks the list row (or label) that shows the text. */
    private static void clickRow(View list, String text) {
        // The text is usually drawn by a child of the clickable row, so the loop climbs parents
        // until one has a click listener; a text view that has a listener itself is clicked
        // directly.
        View row = AppHost.textView(list, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
    }

    /**
     * Each getNextStartedActivity call removes the oldest intent not yet taken, so a second
     * click's intent is only reachable after the first one has been read.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Counts the adapter's items rather than the child views, so rows scrolled out of the
     * RecyclerView are counted too.
     */
    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void homePageShowsBannersGoodsAndPagesOnLoadMore() throws Exception {
        // The first home page holds 10 goods (asserted below), so these two home goods make page 2
        // hold 2 rows and leave page 3 empty.
        List<JSONObject> added = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            // The loop index is glued into the strings: i = 1 gives goods id 9901 with sku 9911,
            // and i = 2 gives 9902 with sku 9912.
            added.add(JSON.parseObject("{\"id\":\"990" + i + "\",\"goodsName\":\"首页新品" + i + "\",\"home\":true,\"linePrice\":\"0\","
                    + "\"skus\":[{\"id\":\"991" + i + "\",\"skuName\":\"标准\",\"price\":\"10\",\"stock\":5}]}"));
        }
        // The rows go into the shared goods table before the activity starts, so the first load
        // already sees them; the finally block takes them out even when an assertion fails.
        store.t("goods").addAll(added);
        try {
            MainActivity main = start();
            View home = page(main, HomeFragment.class);
            assertEquals(10, count(home, R.id.rlv_goods));
            SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
            // autoLoadMore returns true when it actually starts a load; the count then grows from
            // 10 to 12 once page 2 arrives.
            assertTrue(refresh.autoLoadMore());
            assertTrue(AppHost.waitFor(() -> count(home, R.id.rlv_goods) == 12));
            assertTrue(AppHost.texts(home).contains("首页新品2"));
            // page 3 is empty: no more data until a refresh, which shows page 1 again
            assertTrue(refresh.autoLoadMore());
            // Gives the page 3 request time to come back empty; only after that is the layout
            // marked as having no more data, so the next autoLoadMore returns false.
            AppHost.settle(1000);
            assertFalse(refresh.autoLoadMore());
            assertEquals(12, count(home, R.id.rlv_goods));
            // A refresh asks for page 1 again and replaces the list, so the count drops back from
            // 12 to 10.
            assertTrue(refresh.autoRefresh());
            assertTrue(AppHost.waitFor(() -> count(home, R.id.rlv_goods) == 10));

            // banner 1 opens the goods, banner 2 the web page; a goods card opens its detail
            ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
            // The banner's first child is its ViewPager, and its adapter reports 3 pages.
            assertEquals(3, banner.getAdapter().getCount());
            for (int i = 0; i < banner.getChildCount(); i++) {
                View image = banner.getChildAt(i);
                // left / width gives the page's slot as an integer: left 0 gives 0 and left equal
                // to one width gives 1, and both are clicked, while a child two widths along gives
                // 2 and is skipped.
                if (image.getLeft() / image.getWidth() < 2) {
                    AppHost.click(image);
                }
            }
            // The two clicks follow the children's order rather than the banner's order, so the
            // intents are sorted by class name; the ui.home package sorts before ui.web, which
            // puts GoodsDetailActivity first and AboutWebActivity second.
            List<Intent> opened = Arrays.asList(shadowOf(main).getNextStartedActivity(), shadowOf(main).getNextStartedActivity());
            opened.sort((a, b) -> a.getComponent().getClassName().compareTo(b.getComponent().getClassName()));
            assertEquals(GoodsDetailActivity.class.getName(), opened.get(0).getComponent().getClassName());
            assertEquals("1001", opened.get(0).getStringExtra("id"));
            assertEquals(store.pic("h5/activity.html"), opened.get(1).getStringExtra("url"));
            // the web page loads that url
            AboutWebActivity web = Robolectric.buildActivity(AboutWebActivity.class, opened.get(1)).setup().get();
            // The screen's WebView carries the id web_top_progress; the shadow records the last
            // URL it was asked to load, which must be the banner's url extra.
            assertEquals(store.pic("h5/activity.html"), shadowOf((WebView) web.findViewById(R.id.web_top_progress)).getLastLoadedUrl());

            // Selects a row by its visible name, so clicking it must open the detail with that
            // goods id, 1002.
            clickRow(home.findViewById(R.id.rlv_goods), "超轻矶钓竿 5.4米");
            assertEquals("1002", next(main, GoodsDetailActivity.class).getStringExtra("id"));
            // the entries
            AppHost.click(home.findViewById(R.id.tv_limit_time));
            // Each home entry must start its own screen; the group and new entries both open
            // NewGoodsActivity and differ only in the type extra, 1 and 0.
            next(main, LimitTimeActivity.class);
            AppHost.click(home.findViewById(R.id.tv_group));
            assertEquals(1, next(main, NewGoodsActivity.class).getIntExtra("type", -1));
            AppHost.click(home.findViewById(R.id.tv_new));
            assertEquals(0, next(main, NewGoodsActivity.class).getIntExtra("type", -1));
            AppHost.click(home.findViewById(R.id.tv_integral_shop));
            next(main, ExchangeActivity.class);
            AppHost.click(home.findViewById(R.id.llyt_search));
            next(main, SearchActivity.class);
        } finally {
            store.t("goods").removeAll(added);
        }
    }

    @Test
    public void chosenCityShowsOnTheHomePageAndInTheHistory() throws Exception {
        // Location permissions are granted on the application shadow before any screen starts, so
        // the permission checks in the city flow pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start();
        View home = page(main, HomeFragment.class);
        AppHost.click(home.findViewById(R.id.tv_location));
        CitySelectActivity city = AppHost.follow(main);
        RecyclerView list = city.findViewById(R.id.rlv_city_list);
        // The city list loads asynchronously; 27 is the full count of cities before any search.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 27));
        // all cities of city.json in pinyin order, 亳州 read as haozhou
        List<String> names = new ArrayList<>();
        // The adapter's backing list holds CityListBean.ChildrenBean items, and its first nine are
        // compared in display order.
        for (Object c : ((AFinalRecyclerViewAdapter<?>) list.getAdapter()).getList().subList(0, 9)) {
            names.add(((CityListBean.ChildrenBean) c).getName());
        }
        assertEquals(Arrays.asList("北京", "成都", "儋州", "佛山", "广州", "海口", "杭州", "亳州", "合肥"), names);
        assertEquals(12, count(city.getWindow().getDecorView(), R.id.rlv_hot_city_list));

        ((EditText) city.findViewById(R.id.edt_search)).setText("州");
        // The search filters the full list by the typed text; 8 cities contain 州.
        AppHost.click(city.findViewById(R.id.tv_search));
        assertEquals(8, list.getAdapter().getItemCount());
        clickRow(list, "杭州");
        // Picking a city finishes the selector, and the choice reaches both the home label and the
        // preference provider.
        assertTrue(city.isFinishing());
        assertEquals("杭州", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("杭州", MyApplication.mPreferenceProvider.getCity());

        // next time 杭州 is in the history; a hot city is chosen from there
        AppHost.click(home.findViewById(R.id.tv_location));
        // The second visit reads the stored history, which holds only the one city picked so far.
        CitySelectActivity again = AppHost.follow(main);
        View history = again.findViewById(R.id.rlv_search_city_list);
        assertEquals(Arrays.asList("杭州"), AppHost.texts(history));
        clickRow(again.findViewById(R.id.rlv_hot_city_list), "厦门");
        assertEquals("厦门", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        // a hot city stores its city code
        assertEquals("350200", main.getSharedPreferences("haidao_preference", 0).getString("cityCode", null));
    }

    @Test
    public void searchShowsHotWordsResultsAndHistory() throws Exception {
        MainActivity main = start();
        AppHost.click(page(main, HomeFragment.class).findViewById(R.id.llyt_search));
        SearchActivity search = AppHost.follow(main);
        View screen = search.getWindow().getDecorView();
        // The hot-word list is filled by a request, and it holds five words once loaded.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.findViewById(R.id.rlv_find)).size() == 5));
        EditText input = search.findViewById(R.id.edt_search);
        TextView go = search.findViewById(R.id.tv_search);
        // empty input is refused
        input.setText("  ");
        // Input of only spaces counts as empty: a toast is shown and the result area stays hidden.
        AppHost.click(go);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.refresh_layout).getVisibility());

        input.setText("竿");
        AppHost.click(go);
        // Both seeded goods whose names contain 竿 come back.
        assertTrue(AppHost.waitFor(() -> count(screen, R.id.rlv_result) == 2));
        assertTrue(AppHost.texts(search.findViewById(R.id.rlv_result)).containsAll(Arrays.asList("碳素远投海竿 3.6米", "超轻矶钓竿 5.4米")));
        clickRow(search.findViewById(R.id.rlv_result), "超轻矶钓竿 5.4米");
        assertEquals("1002", next(search, GoodsDetailActivity.class).getStringExtra("id"));
        // nothing found
        input.setText("不存在的商品");
        AppHost.click(go);
        // An empty result shows the no-data view and leaves the result adapter empty.
        assertTrue(AppHost.waitFor(() -> search.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE));
        assertEquals(0, count(screen, R.id.rlv_result));

        // a hot word searches without joining the history
        search.onBackPressed();
        // onBackPressed leaves the result view for the start view, where the hot words can be
        // clicked again.
        clickRow(search.findViewById(R.id.rlv_find), "纺车轮");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.findViewById(R.id.rlv_result)).contains("金属纺车轮 4000型")));
        search.onBackPressed();
        // History is newest first and holds only typed searches: the blank input was refused and
        // the hot word 纺车轮 was never added.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.findViewById(R.id.rlv_label)).equals(Arrays.asList("不存在的商品", "竿"))));
    }

    @Test
    public void searchResultsLoadTheNextPageUntilTheEnd() throws Exception {
        List<JSONObject> added = new ArrayList<>();
        // Twelve goods whose names match the query: i = 1 gives id 9811 with sku 9711, and i = 12
        // gives 9822 with sku 9722, so the results fill page 1 with 10 rows and page 2 with 2.
        for (int i = 1; i <= 12; i++) {
            added.add(JSON.parseObject("{\"id\":\"98" + (10 + i) + "\",\"goodsName\":\"搜索竿" + i + "\",\"linePrice\":\"0\","
                    + "\"skus\":[{\"id\":\"97" + (10 + i) + "\",\"skuName\":\"标准\",\"price\":\"10\",\"stock\":5}]}"));
        }
        store.t("goods").addAll(added);
        try {
            // Built directly rather than through the home tab, since only the result paging is
            // checked.
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            View screen = search.getWindow().getDecorView();
            ((EditText) search.findViewById(R.id.edt_search)).setText("搜索竿");
            AppHost.click(search.findViewById(R.id.tv_search));
            assertTrue(AppHost.waitFor(() -> count(screen, R.id.rlv_result) == 10));
            SmartRefreshLayout refresh = search.findViewById(R.id.refresh_layout);
            assertTrue(refresh.autoLoadMore());
            assertTrue(AppHost.waitFor(() -> count(screen, R.id.rlv_result) == 12));
            // page 3 is empty: no more after it
            assertTrue(refresh.autoLoadMore());
            // Lets the empty page 3 return; after that the layout refuses a further load, and the
            // count stays at 12.
            AppHost.settle(1000);
            assertFalse(refresh.autoLoadMore());
            assertEquals(12, count(screen, R.id.rlv_result));
        } finally {
            store.t("goods").removeAll(added);
        }
    }

    @Test
    public void searchHistoryKeepsTheTenNewestOnce() throws Exception {
        // History is only checked after back, so all twelve searches are typed first.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edt_search);
        // Twelve searches with k3 repeated. The expected list keeps k3 once, in the place of its
        // first search rather than at the front. The ten-entry limit drops the oldest word: there
        // are 11 distinct words, so k1 falls out.
        for (String word : new String[]{"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k3", "k11"}) {
            input.setText(word);
            AppHost.click(search.findViewById(R.id.tv_search));
        }
        search.onBackPressed();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.findViewById(R.id.rlv_label))
                .equals(Arrays.asList("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"))));
        // The delete control empties the whole history list.
        AppHost.click(search.findViewById(R.id.tv_delete));
        assertEquals(0, count(search.getWindow().getDecorView(), R.id.rlv_label));
    }

    @Test
    public void flashSaleShowsThreePagesAndTogglesTheReminder() throws Exception {
        // The reminder below is stored against the signed-in user, whose rows the test then counts
        // by userId 1.
        AppHost.login("13800000001", "123456");
        MainActivity main = start();
        AppHost.click(page(main, HomeFragment.class).findViewById(R.id.tv_limit_time));
        LimitTimeActivity sale = AppHost.follow(main);
        View screen = sale.getWindow().getDecorView();
        // running: two goods and the countdown to the session's end
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).containsAll(Arrays.asList("钓鱼防晒冰丝服", "钓鱼遮阳伞 2米", "75%"))));
        // The countdown block is visible while a session is running.
        assertEquals(View.VISIBLE, sale.findViewById(R.id.llyt_time).getVisibility());
        clickRow(page(sale, TimeLootingFragment.class), "钓鱼遮阳伞 2米");
        Intent detail = next(sale, GoodsDetailActivity.class);
        assertEquals("1017", detail.getStringExtra("id"));
        // The detail from the running list carries type 1 and isStart true.
        assertEquals(1, detail.getIntExtra("type", 0));
        assertTrue(detail.getBooleanExtra("isStart", false));

        // starting soon: two sessions today; the reminder is set and cancelled
        AppHost.click(sale.findViewById(R.id.flyt_begin));
        // The tab click moves the ViewPager to page 1, whose fragment is looked up next.
        assertEquals(1, ((ViewPager) sale.findViewById(R.id.vp_time)).getCurrentItem());
        View soon = page(sale, TimeSoonFragment.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(soon).contains("提醒我")));
        // rlv_classify lists the sessions of the day, two of them.
        assertEquals(2, count(soon, R.id.rlv_classify));
        assertTrue(AppHost.texts(soon).contains("多功能钓鱼箱 30L"));
        AppHost.click(AppHost.textView(soon, "提醒我"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(soon).contains("取消提醒")));
        // Setting the reminder writes exactly one reminds row for user 1, and cancelling removes
        // it again.
        assertEquals(1, store.where("reminds", "userId", "1").size());
        AppHost.click(AppHost.textView(soon, "取消提醒"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(soon).contains("提醒我")));
        assertEquals(0, store.where("reminds", "userId", "1").size());
        clickRow(soon.findViewById(R.id.rlv_limit), "多功能钓鱼箱 30L");
        detail = next(sale, GoodsDetailActivity.class);
        assertEquals("502", detail.getStringExtra("skillId"));
        // After the cancel, the detail opened from this list carries remind "0" along with the
        // seckill id 502.
        assertEquals("0", detail.getStringExtra("remind"));
        // the second session has its own goods, and its row counts down to its own start only
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppHost.click(((RecyclerView) soon.findViewById(R.id.rlv_classify)).getChildAt(1));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(soon).contains("钓鱼折叠凳")));
        // A further 600 ms lets the countdown redraw for the newly chosen session before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(((TextView) soon.findViewById(R.id.tv_surplus)).getText().toString().startsWith("04:"));

        // tomorrow
        AppHost.click(sale.findViewById(R.id.flyt_notice));
        // The third tab shows the next day's goods.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(sale, TimeNoticeFragment.class)).contains("速干钓鱼帽")));
    }

    @Test
    public void flashSaleListsLoadMoreAfterAFullFirstPage() throws Exception {
        List<JSONObject> added = new ArrayList<>();
        // Ten extra items for each of the sessions 41, 42 and 44. The id joins 96, the session and
        // i, so session 41 gives 96410 to 96419. Each of the three lists then has a full first
        // page of 10 rows, which allows a second page.
        for (String session : new String[]{"41", "42", "44"}) {
            for (int i = 0; i < 10; i++) {
                added.add(JSON.parseObject("{\"id\":\"96" + session + i + "\",\"seckillTimeId\":\"" + session
                        + "\",\"goodsId\":\"1009\",\"price\":\"1.00\",\"stock\":5,\"sold\":0,\"limit\":1}"));
            }
        }
        store.t("seckillItems").addAll(added);
        try {
            LimitTimeActivity sale = Robolectric.buildActivity(LimitTimeActivity.class).setup().get();
            // 0 marks the first tab, which is shown when the screen opens and so needs no click.
            int[] tabs = {0, R.id.flyt_begin, R.id.flyt_notice};
            Class<?>[] pages = {TimeLootingFragment.class, TimeSoonFragment.class, TimeNoticeFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] != 0) {
                    AppHost.click(sale.findViewById(tabs[i]));
                }
                // asSubclass turns the array's Class<?> back into a Fragment type for page().
                View list = page(sale, pages[i].asSubclass(Fragment.class));
                assertTrue(AppHost.waitFor(() -> count(list, R.id.rlv_limit) == 10));
                assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore());
                // More than 10 means a second page was appended to the full first one.
                assertTrue(AppHost.waitFor(() -> count(list, R.id.rlv_limit) > 10));
            }
        } finally {
            store.t("seckillItems").removeAll(added);
        }
    }

    @Test
    public void newAndGroupGoodsListOpenTheirDetail() throws Exception {
        MainActivity main = start();
        View home = page(main, HomeFragment.class);
        AppHost.click(home.findViewById(R.id.tv_new));
        NewGoodsActivity fresh = AppHost.follow(main);
        assertTrue(AppHost.waitFor(() -> count(fresh.getWindow().getDecorView(), R.id.rlv_list) == 2));
        assertTrue(AppHost.texts(fresh.findViewById(R.id.rlv_list)).containsAll(Arrays.asList("鲜活沙蚕 500克", "夜光电子浮漂", "新品预售")));
        clickRow(fresh.findViewById(R.id.rlv_list), "夜光电子浮漂");
        Intent detail = next(fresh, GoodsDetailActivity.class);
        assertEquals("1008", detail.getStringExtra("id"));
        // The detail opened from the new-goods list gets type 4, and the one from the group list
        // gets type 5.
        assertEquals(4, detail.getIntExtra("type", 0));

        AppHost.click(home.findViewById(R.id.tv_group));
        NewGoodsActivity group = AppHost.follow(main);
        assertTrue(AppHost.waitFor(() -> count(group.getWindow().getDecorView(), R.id.rlv_list) == 2));
        assertTrue(AppHost.texts(group.findViewById(R.id.rlv_list)).containsAll(Arrays.asList("水滴轮 远投款", "2人成团", "3人成团", "立即拼团")));
        clickRow(group.findViewById(R.id.rlv_list), "矶钓浮游线组 拼团装");
        detail = next(group, GoodsDetailActivity.class);
        assertEquals("1020", detail.getStringExtra("id"));
        assertEquals(5, detail.getIntExtra("type", 0));
    }

    @Test
    public void couponsNeedLoginAndAReceivedOneShowsReceived() throws Exception {
        MainActivity main = start();
        View home = page(main, HomeFragment.class);
        AppHost.click(home.findViewById(R.id.tv_discount));
        // Without a login, no screen starts and a dialog asks the user to sign in.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(AppHost.textView(main.getWindow().getDecorView(), "您还没有登录，请先登录！"));

        AppHost.login("13800000001", "123456");
        AppHost.click(home.findViewById(R.id.tv_discount));
        Activity coupons = AppHost.follow(main);
        View list = coupons.findViewById(R.id.rlv_list);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("领取")));
        // 601 is already the user's; 602 is received now
        assertEquals(Arrays.asList("已领取", "领取"), Arrays.asList(AppHost.texts(list).stream().filter(t -> t.contains("领取")).toArray()));
        // The user's coupon rows are counted before the click, so the finally block can trim back
        // to this count.
        int before = store.where("userCoupons", "userId", "1").size();
        try {
            AppHost.click(AppHost.textView(list, "领取"));
            // contains compares whole strings, so 已领取 does not match; the wait ends once no button
            // reads exactly 领取.
            assertTrue(AppHost.waitFor(() -> !AppHost.texts(list).contains("领取")));
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
            // The received badge is disabled, so it cannot be claimed twice.
            assertFalse(AppHost.textView(list, "已领取").isEnabled());
            assertEquals("602", store.where("userCoupons", "userId", "1").get(0).getString("couponId"));
        } finally {
            // Removes the user's first coupon row until the count is back to the starting one;
            // this relies on the new row being first, as the assertion above checks.
            while (store.where("userCoupons", "userId", "1").size() > before) {
                store.t("userCoupons").remove(store.where("userCoupons", "userId", "1").get(0));
            }
        }
    }
}
