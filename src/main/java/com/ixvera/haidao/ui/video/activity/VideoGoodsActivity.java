package com.ixvera.haidao.ui.video.activity;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.haidao.R;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.ui.video.adapter.VerticalViewPagerAdapter;
import com.ixvera.haidao.ui.video.bean.ItemVideoBean;
import com.ixvera.haidao.widget.VerticalViewPager;

import java.util.List;

/**
 * 视频商品: the videos handed over as extra "bean" (JSON list of ItemVideoBean), paged vertically
 * and opened at extra "index".
 */
public class VideoGoodsActivity extends BaseActivity {

    private VerticalViewPager vpVideo;
    private VerticalViewPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_goods;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void initData() {
        vpVideo = findViewById(R.id.vp_video);
        mPagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        List<ItemVideoBean> list = JSONUtils.jsonString2Beans(getIntent().getStringExtra("bean"), ItemVideoBean.class);
        // A null result leaves the pager with no pages.
        if (list != null) {
            mPagerAdapter.setUrlList(list);
        }
        vpVideo.setAdapter(mPagerAdapter);
        int index = getIntent().getIntExtra("index", 0);
        // 0 is already the current item, and an index outside the pages is ignored, so the first
        // video opens.
        if (index > 0 && index < mPagerAdapter.getCount()) {
            // false jumps to the page without the smooth-scroll animation.
            vpVideo.setCurrentItem(index, false);
        }
        vpVideo.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any value but 2 resets the pages that are playing; then the selected page plays. A drag selects
                // the page before the pager makes it current: that page sets itself up and plays once shown.
                RxBus.getInstance().post(1);
                if (mPagerAdapter.getFragment(position).getUserVisibleHint()) {
                    mPagerAdapter.getFragment(position).refresh();
                }
            }
        });
        // The pages are made at the pager's first layout, after their visibility was set: the opening one starts here.
        vpVideo.post(() -> mPagerAdapter.getFragment(vpVideo.getCurrentItem()).refresh());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video stops when the screen leaves the foreground (goods detail, back).
        Jzvd.releaseAllVideos();
    }
}
