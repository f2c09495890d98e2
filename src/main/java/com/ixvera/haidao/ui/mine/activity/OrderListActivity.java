/*
 * Shows six order lists in a ViewPager with a row of text tabs above it, one fragment and one tab
 * per entry of TITLES, and keeps the highlighted tab in step with the visible page. Tapping a tab
 * moves the pager, and every page change calls selectTab, which recolors all tabs. The intent
 * extra "index" picks the first page shown.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.MainViewPagerAdapter;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.ui.mine.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：0 全部、1 待付款、2 待发货、3 待收货、4 待评价、5 已完成；extra "index" 选中的页
 */
public class OrderListActivity extends BaseActivity {

    /**
     * A title's array position is the page index. The fragment at position i gets the argument
     * "index" = i, and the tab at position i shows TITLES[i].
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成"};
    private ViewPager vpOrder;
    private final List<TextView> mTabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData() {
        initTitle("我的订单");
        vpOrder = findViewById(R.id.vp_order);
        LinearLayout llytTab = findViewById(R.id.llyt_tab);
        List<LazyBaseFragments> fragments = new ArrayList<>();
        // Each fragment and its tab are built in the same pass, so their positions in fragments
        // and mTabs stay matched.
        for (int i = 0; i < TITLES.length; i++) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_order_list_tab, llytTab, false);
            tab.setText(TITLES[i]);
            // The loop counter is copied into a final local so each tab's listener keeps its own
            // page number.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpOrder.setCurrentItem(index);
                }
            });
            llytTab.addView(tab);
            mTabs.add(tab);
        }
        vpOrder.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vpOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager clamps an out-of-range extra such as 9 to the last page, but selectTab(9)
        // matches no tab, so every tab stays grey.
        int index = getIntent().getIntExtra("index", 0);
        vpOrder.setCurrentItem(index);
        // This call is needed because the page listener fires only when the page actually changes.
        // For index 0 the pager is already on that page, so no tab would be colored.
        selectTab(index);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(getResources().getColor(i == position ? R.color.theme : R.color.color_333333));
        }
    }
}
