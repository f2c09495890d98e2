/*
 * Hosts three fragment pages in a pager that is switched only by three tab areas, restyling the
 * selected tab on each click. initData fills the pager once with the pages in a fixed order, and
 * onViewClicked maps each tab to that order by page index.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.MainViewPagerAdapter;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.ui.home.fragment.TimeLootingFragment;
import com.ixvera.haidao.ui.home.fragment.TimeNoticeFragment;
import com.ixvera.haidao.ui.home.fragment.TimeSoonFragment;
import com.ixvera.haidao.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 限时秒杀
 */
public class LimitTimeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_begin)
    ImageView ivBegin;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.vp_time)
    NoScrollViewPager vpTime;
    @BindView(R.id.view_start)
    View viewStart;
    @BindView(R.id.view_begin)
    View viewBegin;
    @BindView(R.id.view_notice)
    View viewNotice;

    @Override
    protected void initData() {
        initTitle("限时秒杀  整点开秒");
        // List order is the page index: looting at 0, soon at 1, notice at 2. These match the
        // setCurrentItem values in onViewClicked, so reordering this list requires changing those
        // cases too.
        List<LazyBaseFragments> list = new ArrayList<>();
        list.add(new TimeLootingFragment());
        list.add(new TimeSoonFragment());
        list.add(new TimeNoticeFragment());
        vpTime.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), list));
        // The limit of 5 exceeds the three pages in the list, so every page stays within the limit
        // of whichever page is current.
        vpTime.setOffscreenPageLimit(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limit_time;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    /**
     * Each case makes its own tab text white and the other two color_70FFFFFF. It shows its own
     * indicator and hides the other two with INVISIBLE, which keeps their space so the tabs do not
     * shift. It then moves the pager to the matching index. Example: tapping flyt_begin leaves
     * only viewBegin visible and shows page 1, TimeSoonFragment. Any other id matches no case and
     * changes nothing.
     */
    @OnClick({R.id.flyt_start, R.id.flyt_begin, R.id.flyt_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flyt_start:
                tvStart.setTextColor(mContext.getResources().getColor(R.color.white));
                tvBegin.setTextColor(mContext.getResources().getColor(R.color.color_70FFFFFF));
                tvNotice.setTextColor(mContext.getResources().getColor(R.color.color_70FFFFFF));
                viewStart.setVisibility(View.VISIBLE);
                viewBegin.setVisibility(View.INVISIBLE);
                viewNotice.setVisibility(View.INVISIBLE);
                vpTime.setCurrentItem(0);
                break;
            case R.id.flyt_begin:
                tvBegin.setTextColor(mContext.getResources().getColor(R.color.white));
                tvStart.setTextColor(mContext.getResources().getColor(R.color.color_70FFFFFF));
                tvNotice.setTextColor(mContext.getResources().getColor(R.color.color_70FFFFFF));
                viewBegin.setVisibility(View.VISIBLE);
                viewStart.setVisibility(View.INVISIBLE);
                viewNotice.setVisibility(View.INVISIBLE);
                vpTime.setCurrentItem(1);
                break;
            case R.id.flyt_notice:
                tvNotice.setTextColor(mContext.getResources().getColor(R.color.white));
                tvBegin.setTextColor(mContext.getResources().getColor(R.color.color_70FFFFFF));
                tvStart.setTextColor(mContext.getResources().getColor(R.color.color_70FFFFFF));
                viewNotice.setVisibility(View.VISIBLE);
                viewBegin.setVisibility(View.INVISIBLE);
                viewStart.setVisibility(View.INVISIBLE);
                vpTime.setCurrentItem(2);
                break;
        }
    }
}
