/*
 * Hosts the main tabs in a NoScrollViewPager and keeps the bottom tab bar in step with it.
 * Clicking a tab child jumps to its page without animation. Each page change recolors the tab
 * labels and posts the new index as an Integer on RxBus. The activity also listens on RxBus for
 * String events, opens the cart tab on "purchaseAgain", and disposes that subscription in
 * onDestroy.
 */
package com.ixvera.haidao;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.haidao.adapter.MainViewPagerAdapter;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.ui.car.CarFragment;
import com.ixvera.haidao.ui.home.fragment.HomeFragment;
import com.ixvera.haidao.ui.mine.fragment.MineFragment;
import com.ixvera.haidao.ui.shop.fragment.ShopFragment;
import com.ixvera.haidao.ui.video.fragment.VideoFragment;
import com.ixvera.haidao.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 首页: 首页、商城、视频、购物车、我的 五个标签
 */
public class MainActivity extends BaseActivity {
    /**
     * Position of CarFragment in the fragment list built in initData; it must change if that order
     * does.
     */
    public static final int TAB_CAR = 3;

    private NoScrollViewPager vpMain;
    private LinearLayout llytTab;
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        vpMain = findViewById(R.id.vp_main);
        llytTab = findViewById(R.id.llyt_tab);
        List<LazyBaseFragments> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ShopFragment());
        fragments.add(new VideoFragment());
        fragments.add(new CarFragment());
        fragments.add(new MineFragment());
        vpMain.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, so every page stays alive and is not rebuilt when
        // switching tabs.
        vpMain.setOffscreenPageLimit(fragments.size());
        // Tab children map to pages by position, so the layout must list them in the same order as
        // the fragment list.
        for (int i = 0; i < llytTab.getChildCount(); i++) {
            final int index = i;
            llytTab.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // 视频页(下标2)可见时继续播放, 其余标签暂停
                RxBus.getInstance().post(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is colored here.
        selectTab(0);
        // 再次购买后打开购物车
        mDisposable = RxBus.getInstance().toObservable(String.class).subscribe(s -> {
            if ("purchaseAgain".equals(s)) {
                showTab(TAB_CAR);
            }
        });
    }

    public void showTab(int index) {
        vpMain.setCurrentItem(index, false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < llytTab.getChildCount(); i++) {
            // Every child of the tab bar is cast to TextView, so any other view type there would
            // throw ClassCastException.
            TextView tab = (TextView) llytTab.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(this, i == position ? R.color.theme : R.color.color_666666));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
