/*
 * Serves a fixed list of fragments to a ViewPager by index; the list is kept by reference, not
 * copied.
 */
package com.ixvera.haidao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.haidao.base.LazyBaseFragments;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器；使用会调用 setUserVisibleHint 的旧行为，懒加载依赖它
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private final List<LazyBaseFragments> mFragments;

    @SuppressWarnings("deprecation")
    public MainViewPagerAdapter(FragmentManager fm, List<LazyBaseFragments> fragments) {
        // Equivalent to passing BEHAVIOR_SET_USER_VISIBLE_HINT, which is why the deprecation
        // warning is suppressed.
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
