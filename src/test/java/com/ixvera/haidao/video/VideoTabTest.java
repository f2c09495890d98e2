/*
 * Tests the video tab: a `ViewPager` with one grid of goods videos per video category, paged ten
 * at a time through `SmartRefreshLayout`, and the vertical player screen a video opens. Eleven
 * goods with videos are added to the shared `Store` for the class and removed after it. The player
 * test builds `VideoGoodsActivity` from the intent the grid started and checks through `Jzvd`'s
 * static current player that each page reached by a drag plays its own video and links to its own
 * goods.
 */
package com.ixvera.haidao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.video.activity.VideoGoodsActivity;
import com.ixvera.haidao.ui.video.adapter.VerticalViewPagerAdapter;
import com.ixvera.haidao.ui.video.fragment.VideoFragment;
import com.ixvera.haidao.utils.ArithUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.jzvd.Jzvd;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The video tab: one tab per video category, each a paged grid of goods videos; a video opens the vertical player pages. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private static Store store;
    /**
     * Kept so that `clean` removes exactly the goods `server` added.
     */
    private static final List<JSONObject> added = new ArrayList<>();

    /** Eleven more goods videos in 海竿: twelve, more than a page. */
    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
        // Goods ids 9301–9311, SKU ids 9401–9411, prices 101–111, all in category 101.
        for (int i = 1; i <= 11; i++) {
            JSONObject g = JSON.parseObject("{\"categoryId\":\"101\",\"picture\":\"img/goods_1001.png\",\"linePrice\":\"0\","
                    + "\"skus\":[{\"id\":\"" + (9400 + i) + "\",\"skuName\":\"标准\",\"price\":\"" + (100 + i) + "\",\"stock\":9}]}");
            g.put("id", "" + (9300 + i));
            g.put("goodsName", "视频竿" + i);
            g.put("video", "video/v" + i + ".mp4");
            added.add(g);
        }
        store.t("goods").addAll(added);
    }

    @AfterClass
    public static void clean() {
        store.t("goods").removeAll(added);
    }

    /**
     * Null until the main screen has added a `VideoFragment`.
     */
    private static ViewPager pager(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return ((VideoFragment) f).getView().findViewById(R.id.vp_content);
            }
        }
        return null;
    }

    private static View page(ViewPager pager, int i) {
        // Takes the page's fragment from the adapter, so the view is null for a page whose
        // fragment has not been created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv_video)).getAdapter().getItemCount();
    }

    private static MainActivity videoTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab of the bottom bar opens the videos.
        AppHost.click(((ViewGroup) main.findViewById(R.id.llyt_tab)).getChildAt(2));
        // Waits for the pager's adapter and for the first category's first page of videos.
        assertTrue(AppHost.waitFor(() -> pager(main).getAdapter() != null && count(page(pager(main), 0)) > 0));
        return main;
    }

    @Test
    public void showsTheCategoriesAndPagesTheirVideos() throws Exception {
        MainActivity main = videoTab();
        ViewPager pager = pager(main);
        View tabs = ((ViewGroup) pager.getParent()).findViewById(R.id.xTablayout);
        assertEquals(Arrays.asList("海竿", "矶竿", "鼓轮", "路亚饵"), AppHost.texts(tabs));
        View first = page(pager, 0);
        assertEquals(10, count(first));
        SmartRefreshLayout refresh = first.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // 12: the eleven added videos plus one already in this category.
        assertTrue(AppHost.waitFor(() -> count(first) == 12));
        // an empty third page ends the paging; a refresh starts again from the first
        refresh.autoLoadMore();
        AppHost.settle(300);
        // `autoLoadMore` returns false once the layout has been told there is nothing more.
        assertEquals(false, refresh.autoLoadMore());
        refresh.autoRefresh();
        assertTrue(AppHost.waitFor(() -> count(first) == 10));
        AppHost.click(AppHost.textView(tabs, "矶竿"));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(pager, 1)).contains("超轻矶钓竿 5.4米")));
        // This category holds one video.
        assertEquals(1, count(page(pager, 1)));
    }

    /** Drags a finger up the pager as a user does: down, a few moves upward, up. */
    private static void dragUp(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        // The drag runs down the middle of the pager.
        float x = pager.getWidth() / 2f;
        float h = pager.getHeight();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 4; i++) {
            // Moves at 0.65, 0.5, 0.35 and 0.2 of the height, 20 ms apart: a finger going up three
            // fifths of the pager.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, h * (0.8f - i * 0.15f), 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        // the host draws no frames: the frames after the page has slid in let the pager settle on it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each call advances the pager's scroller; after a second of idle time two calls bring it
        // to its final position.
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoOpensThePlayerPagesThatPlayAndSellTheirGoods() throws Exception {
        MainActivity main = videoTab();
        RecyclerView grid = page(pager(main), 0).findViewById(R.id.rv_video);
        // The second video, so the player opens on a middle page and can move on from it.
        AppHost.click(grid.getChildAt(1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The grid passes the whole video list as JSON; its index i is the player's page i.
        JSONArray videos = JSON.parseArray(intent.getStringExtra("bean"));
        ActivityController<VideoGoodsActivity> controller = Robolectric.buildActivity(VideoGoodsActivity.class, intent).setup();
        VideoGoodsActivity video = controller.get();
        AppHost.settle(300);
        ViewPager pages = video.findViewById(R.id.vp_video);
        // The player opens on the clicked video's index.
        assertEquals(1, pages.getCurrentItem());
        View shown = ((VerticalViewPagerAdapter) pages.getAdapter()).getFragment(1).getView();
        String name = AppHost.texts(grid.getChildAt(1)).get(0);
        assertTrue(AppHost.texts(shown).contains(name));
        Jzvd player = shown.findViewById(R.id.video_view);
        // The shown page's player is the current one and is preparing, so it started on opening.
        assertEquals(player, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // a finger drags up twice: each next page plays its own video and shows its goods
        View next = null;
        for (int i = 2; i <= 3; i++) {
            dragUp(pages);
            assertEquals(i, pages.getCurrentItem());
            next = ((VerticalViewPagerAdapter) pages.getAdapter()).getFragment(i).getView();
            // The JSON's entry for the same index gives the expected name, price and video
            // address.
            JSONObject bean = videos.getJSONObject(i);
            assertEquals(bean.getString("goodsName"), ((TextView) next.findViewById(R.id.tv_goods_name)).getText().toString());
            // The price is checked as `ArithUtils.saveSecond` formats it.
            assertEquals(ArithUtils.saveSecond(bean.getString("price")), ((TextView) next.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(next.findViewById(R.id.video_view), Jzvd.CURRENT_JZVD);
            // The page plays the entry's `videoShopping` address.
            assertEquals(bean.getString("videoShopping"), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
            assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
        }
        // The first player has gone back to its normal state once later pages took over.
        assertEquals(Jzvd.STATE_NORMAL, player.state);
        AppHost.click(next.findViewById(R.id.rlyt_goods));
        Intent detail = shadowOf(video).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods link of page 3 opens that entry's goods.
        assertEquals(videos.getJSONObject(3).getString("goodsId"), detail.getStringExtra("id"));
        controller.pause();
        // Pausing the activity leaves no current player.
        assertNull(Jzvd.CURRENT_JZVD);
        AppHost.click(next.findViewById(R.id.iv_back));
        // The back button finishes the player screen.
        assertTrue(video.isFinishing());
    }
}
