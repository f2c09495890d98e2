/*
 * Shows flash-sale goods in the upcoming state, with a horizontal strip of time slots on top and a
 * paged vertical list of the selected slot's goods below. initData attaches the pull-to-refresh
 * and load-more listeners. Then getClassify fetches the slots, selects the first one and calls
 * getData for its goods. The fields mClassifyId and mPage drive every goods request: tapping a
 * slot, pulling down, a successful remind and onResume reset mPage to 1 and reload, while
 * load-more increments it. The views must already be bound when initView and initData run, since
 * both use them directly.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.adapter.LimitClassifyAdapter;
import com.ixvera.haidao.ui.home.adapter.LimitTimeAdapter;
import com.ixvera.haidao.ui.home.bean.LimitClassifyBean;
import com.ixvera.haidao.ui.home.bean.LimitTimeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 限时秒杀即将开始
 **/
public class TimeSoonFragment extends LazyBaseFragments {
    /**
     * Filled by TimeSoonFragment_ViewBinding from the layout ids and set back to null on unbind.
     */
    @BindView(R.id.rlv_classify)
    RecyclerView rlvClassify;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_limit)
    RecyclerView rlvLimit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter of the goods list; tapping an item opens the detail screen and a long press asks for
     * a reminder.
     */
    private LimitTimeAdapter mTimeAdapter;
    private LimitClassifyAdapter mClassifyAdapter;
    /**
     * Id of the selected time slot; while it is empty, no goods request is made and the refresh
     * listeners fetch the slots instead.
     */
    private String mClassifyId = "";
    /**
     * One-based page number sent as pageNo; page 1 replaces the list and higher pages append to
     * it.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_time_soon, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvLimit.setLayoutManager(new LinearLayoutManager(mContext));
        mTimeAdapter = new LimitTimeAdapter(mContext);
        // The adapter gets type 1, the same value passed as type to the detail screen below.
        mTimeAdapter.setmTimeType(1);
        rlvLimit.setAdapter(mTimeAdapter);

        mTimeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LimitTimeBean>() {
            @Override
            public void onItemClick(View view, int position, LimitTimeBean limitTimeBean) {
                Bundle bundle = new Bundle();
                // The ids and the remind flag are passed as strings built by concatenation, while
                // type is passed as an int.
                bundle.putString("id", limitTimeBean.getGoodsId() + "");
                bundle.putString("remind", limitTimeBean.getIsRemind() + "");
                bundle.putString("skillId", limitTimeBean.getId() + "");
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, LimitTimeBean limitTimeBean) {
                // A long press posts a reminder for this item's seckill id, and the list is
                // reloaded only if the post succeeds.
                remind(limitTimeBean.getId(), position);
            }
        });

        rlvClassify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mClassifyAdapter = new LimitClassifyAdapter(mContext);
        rlvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LimitClassifyBean>() {
            @Override
            public void onItemClick(View view, int position, LimitClassifyBean limitClassifyBean) {
                // Every slot is deselected before the tapped one is selected, so only the tapped
                // slot stays highlighted; notifyDataSetChanged then redraws the whole strip.
                for (int i = 0; i < mClassifyAdapter.getList().size(); i++) {
                    mClassifyAdapter.getList().get(i).setSelect(false);
                }
                limitClassifyBean.setSelect(true);
                mClassifyAdapter.notifyDataSetChanged();
                mClassifyId = limitClassifyBean.getSeckillTimeId();
                // Resetting to page 1 makes getData replace the previous slot's goods instead of
                // appending to them.
                mPage = 1;
                getData(); // 获取对应时间场次的商品
            }

            @Override
            public void onItemLongClick(View view, int position, LimitClassifyBean limitClassifyBean) {

            }
        });
    }

    @Override
    public void initData() {
        // The refresh listeners and the hidden empty view are set up before getClassify starts the
        // first request.
        initRefreshLayout();
        getClassify();
    }

    /**
     * 时间场次对应下的限时秒杀商品
     */
    private void getData() {
        // A loading dialog is shown for each request, and each of the three callbacks dismisses
        // it.
        StyledDialogUtils.getInstance().loading(mContext);
        // The query sends pageNo from mPage, seckillTimeId from mClassifyId and pageSize from
        // Constants.page_size.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SECKILL_GETIN_GOODS)
                .addParam("pageNo", mPage + "")
                .addParam("seckillTimeId", mClassifyId + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Goods are read from the records array inside the result.
                        List<LimitTimeBean> recordList = JSONUtils.parserArray(result, "records", LimitTimeBean.class);
                        // Page 1 ends the pull-to-refresh, while any other page ends a load-more.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // A null or empty first page shows the empty view, marks no more data
                            // and clears old items from a previous session.
                            if (recordList != null && recordList.size() > 0) {
                                mTimeAdapter.refreshList(recordList);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mTimeAdapter.clear();
                            }
                        } else {
                            // On a later page, items are appended only when some arrive; for
                            // example, if page 3 comes back empty, the footer reports no more data
                            // and pages 1 and 2 stay on screen.
                            if (recordList != null && recordList.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mTimeAdapter.appendToList(recordList);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page clears the list and shows the empty view; a failed
                        // later page keeps the items already shown and is asked for again next
                        // time.
                        mPage = mTimeAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A network failure is handled the same way as a server error.
                        mPage = mTimeAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }
                });
    }

    /**
     * 获取时间场次
     */
    private void getClassify() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SECKILL_BEGIN_TIME)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Here the result itself is parsed as the array of slots, unlike the
                        // records array used for goods.
                        List<LimitClassifyBean> classifyBeanList = JSONUtils.jsonString2Beans(result, LimitClassifyBean.class);
                        if (classifyBeanList != null && classifyBeanList.size() > 0) {
                            // The first slot is preselected and its id becomes mClassifyId before
                            // its goods are requested with the current mPage.
                            classifyBeanList.get(0).setSelect(true);
                            mClassifyAdapter.refreshList(classifyBeanList);
                            mClassifyId = classifyBeanList.get(0).getSeckillTimeId();

                            getData(); // 获取第一个场次时间下的商品
                        } else {
                            // With no slots, mClassifyId stays empty, so the next pull or
                            // load-more calls getClassify again.
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On error the empty view is shown, and any slot already loaded stays
                        // selected.
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        // Pull to refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPage = 1;
            // Without a slot, the indicator is closed at once and the slots are fetched again
            // instead of goods.
            if (StringUtils.isEmpty(mClassifyId)) {
                refreshLayout1.finishRefresh();
                getClassify();
            } else {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Load-more also falls back to fetching slots when none is selected, and leaves mPage
            // unchanged.
            if (StringUtils.isEmpty(mClassifyId)) {
                refreshLayout12.finishLoadMore();
                getClassify();
            } else {
                // With a slot, the page advances first; for example, after pages 1 and 2, mPage
                // becomes 3 and getData asks for pageNo=3.
                mPage++;
                getData();
            }
        });
    }

    /**
     * 标记提醒
     */
    private void remind(String seckillId, int position) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SECKILL_REMIND)
                .post()
                .addParam("seckillId", seckillId + "")
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // After a successful remind, the current slot is reloaded from page 1, so
                        // items loaded beyond page 1 are dropped until load-more fetches them
                        // again.
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the dialog is closed; the list and mPage stay as they
                        // were.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 of the selected slot, for instance on return from
        // GoodsDetailActivity; before any slot is known, nothing is requested here.
        if (!StringUtils.isEmpty(mClassifyId)) {
            mPage = 1;
            getData();
        }
    }
}
