/*
 * Pages a list of fragments under tab titles: getItem and getCount read the fragment list, and
 * getPageTitle reads the title list at the same index. Both lists are kept by reference, so they
 * must stay the same length; a missing title throws IndexOutOfBoundsException when its tab is
 * drawn.
 */
package com.ixvera.haidao.ui.video.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.haidao.base.LazyBaseFragments;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pager: page i is fragments[i] under the tab title titles[i].
 */
public class HomeTabViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private ArrayList<LazyBaseFragments> mFragments;

    public HomeTabViewPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<LazyBaseFragments> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // the listed instance is the one that is shown.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
