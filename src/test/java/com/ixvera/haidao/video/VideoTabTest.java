package com.ixvera.haidao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.video.activity.VideoGoodsActivity;
import com.ixvera.haidao.ui.video.adapter.VerticalViewPagerAdapter;
import com.ixvera.haidao.ui.video.fragment.VideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.jzvd.Jzvd;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The video tab: one tab per video category, each a paged grid of goods videos; a video opens the vertical player pages. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private static Store store;
    private static final List<JSONObject> added = new ArrayList<>();

    /** Eleven more goods videos in 海竿: twelve, more than a page. */
    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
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

    private static ViewPager pager(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return ((VideoFragment) f).getView().findViewById(R.id.vp_content);
            }
        }
        return null;
    }

    private static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv_video)).getAdapter().getItemCount();
    }

    private static MainActivity videoTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.click(((ViewGroup) main.findViewById(R.id.llyt_tab)).getChildAt(2));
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
        assertTrue(AppHost.waitFor(() -> count(first) == 12));
        // an empty third page ends the paging; a refresh starts again from the first
        refresh.autoLoadMore();
        AppHost.settle(300);
        assertEquals(false, refresh.autoLoadMore());
        refresh.autoRefresh();
        assertTrue(AppHost.waitFor(() -> count(first) == 10));
        AppHost.click(AppHost.textView(tabs, "矶竿"));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page(pager, 1)).contains("超轻矶钓竿 5.4米")));
        assertEquals(1, count(page(pager, 1)));
    }

    private static String playing() {
        return String.valueOf(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
    }

    @Test
    public void aVideoOpensThePlayerPagesThatPlayAndSellTheirGoods() throws Exception {
        MainActivity main = videoTab();
        RecyclerView grid = page(pager(main), 0).findViewById(R.id.rv_video);
        AppHost.click(grid.getChildAt(1));
        ActivityController<VideoGoodsActivity> controller = Robolectric.buildActivity(VideoGoodsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        VideoGoodsActivity video = controller.get();
        AppHost.settle(300);
        ViewPager pages = video.findViewById(R.id.vp_video);
        assertEquals(1, pages.getCurrentItem());
        View shown = ((VerticalViewPagerAdapter) pages.getAdapter()).getFragment(1).getView();
        String name = AppHost.texts(grid.getChildAt(1)).get(0);
        assertTrue(AppHost.texts(shown).contains(name));
        Jzvd player = shown.findViewById(R.id.video_view);
        assertEquals(player, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // the next page plays its own video
        pages.setCurrentItem(2, true);
        AppHost.settle(300);
        View next = ((VerticalViewPagerAdapter) pages.getAdapter()).getFragment(2).getView();
        assertEquals(next.findViewById(R.id.video_view), Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
        AppHost.click(next.findViewById(R.id.rlyt_goods));
        Intent detail = shadowOf(video).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        controller.pause();
        assertNull(Jzvd.CURRENT_JZVD);
        AppHost.click(next.findViewById(R.id.iv_back));
        assertTrue(video.isFinishing());
    }
}
