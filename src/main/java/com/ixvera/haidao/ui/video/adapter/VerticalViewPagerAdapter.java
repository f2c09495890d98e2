package com.ixvera.haidao.ui.video.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.haidao.ui.video.bean.ItemVideoBean;
import com.ixvera.haidao.ui.video.fragment.VideoGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen video pages: one VideoGoodsFragment (arg "videoUrl" = the ItemVideoBean) per item.
 * setUrlList appends, so each call may pass just the newest page of items.
 */
public class VerticalViewPagerAdapter extends FragmentPagerAdapter {

    private List<VideoGoodsFragment> mFragments = new ArrayList<>();

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends one page per bean; the caller calls notifyDataSetChanged afterwards.
     */
    public void setUrlList(List<ItemVideoBean> urlList) {
        // Every call creates new fragments, even for beans already added. Passing the whole list
        // again duplicates pages, and an empty list adds nothing.
        for (int i = 0; i < urlList.size(); i++) {
            VideoGoodsFragment fragment = new VideoGoodsFragment();
            Bundle bundle = new Bundle();
            // The whole bean is stored, not a URL string, so ItemVideoBean has to stay
            // Serializable. Whatever reads it must use this key.
            bundle.putSerializable("videoUrl", urlList.get(i));
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    /**
     * Throws for positions outside 0..getCount()-1.
     */
    public VideoGoodsFragment getFragment(int position) {
        return mFragments.get(position);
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
