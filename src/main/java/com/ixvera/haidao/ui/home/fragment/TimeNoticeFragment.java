/*
 * Shows upcoming flash-sale goods grouped by start-time slot, and lets the user ask for a reminder
 * on one. initData registers the refresh callbacks and calls getClassify. getClassify fills the
 * slot chips, selects the first one, stores its time in mClassifyId and then calls getData for
 * that slot. mClassifyId and mPage are shared by every path: chip taps, refresh, load-more,
 * onResume and a finished reminder all reset or advance mPage and then call getData. While
 * mClassifyId is empty, refresh and load-more fetch the slots instead. A long press on a row posts
 * a reminder and reloads page 1.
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

public class TimeNoticeFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_classify)
    RecyclerView rlvClassify;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_limit)
    RecyclerView rlvLimit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the slot chips, whose beans also carry the selection flag.
     */
    private LimitClassifyAdapter mClassifyAdapter;

    /**
     * Backs the goods list: page 1 replaces its rows and later pages append to them.
     */
    private LimitTimeAdapter mTimeAdapter;
    /**
     * Time text of the selected slot, sent as the time parameter. It stays empty until getClassify
     * succeeds, and refresh, load-more and onResume treat an empty value as slots not yet loaded.
     */
    private String mClassifyId = "";
    /**
     * 1-based page number. It is reset to 1 by refresh, chip taps, onResume and a finished
     * reminder, and raised by load-more.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_time_notice, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvLimit.setLayoutManager(new LinearLayoutManager(mContext));
        mTimeAdapter = new LimitTimeAdapter(mContext);
        // Type 1 is set on this adapter only; the looting screen leaves the adapter at its
        // default.
        mTimeAdapter.setmTimeType(1);
        rlvLimit.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LimitTimeBean>() {
            @Override
            public void onItemClick(View view, int position, LimitTimeBean itemData) {
                Bundle bundle = new Bundle();
                // The empty-string prefix turns each value into text, so a null value arrives as
                // "null". Unlike the looting screen, no isStart flag is sent.
                bundle.putString("id", "" + itemData.getGoodsId());
                bundle.putString("remind", "" + itemData.getIsRemind());
                bundle.putString("skillId", "" + itemData.getId());
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, LimitTimeBean itemData) {
                // A long press posts a reminder for this sale's id; position is passed on, but
                // remind does not use it.
                remind(itemData.getId(), position);
            }
        });
        rlvClassify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mClassifyAdapter = new LimitClassifyAdapter(mContext);
        rlvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LimitClassifyBean>() {
            @Override
            public void onItemClick(View view, int position, LimitClassifyBean itemData) {
                for (int i = 0; i < mClassifyAdapter.getList().size(); i++) {
                    mClassifyAdapter.getList().get(i).setSelect(false);
                }
                itemData.setSelect(true);
                mClassifyAdapter.notifyDataSetChanged();
                // The slot key here is the chip's time text, which getData sends as the time
                // parameter.
                mClassifyId = itemData.getTime();
                mPage = 1;
                getData();
            }

            @Override
            public void onItemLongClick(View view, int position, LimitClassifyBean itemData) {

            }
        });
    }

    @Override
    public void initData() {
        initRefreshLayout();
        // Slots load first, because getData filters by mClassifyId and only getClassify or a chip
        // tap sets it.
        getClassify();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECKILL_NOTICE_GOODS)
                .addParam("pageNo", mPage + "")
                .addParam("time", mClassifyId + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Rows are read from the records array. A null list and an empty list are
                        // handled alike.
                        List<LimitTimeBean> list = JSONUtils.parserArray(data, "records", LimitTimeBean.class);
                        if (mPage == 1) {
                            // Only an empty page 1 marks no more data, so a full one can load more.
                            refreshLayout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                mTimeAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                // With no rows on page 1, the empty view is shown, the footer is
                                // marked as having no more data and the old rows are dropped.
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mTimeAdapter.clear();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mTimeAdapter.appendToList(list);
                            } else {
                                // An empty later page ends paging without lowering mPage.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mPage = mTimeAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mPage = mTimeAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }
                });
    }

    private void getClassify() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECKILL_NOTICE_TIME)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The response is parsed straight into chip beans. The first bean is
                        // selected and its time becomes the filter before getData runs.
                        List<LimitClassifyBean> list = JSONUtils.jsonString2Beans(data, LimitClassifyBean.class);
                        if (list != null && list.size() > 0) {
                            list.get(0).setSelect(true);
                            mClassifyAdapter.refreshList(list);
                            mClassifyId = list.get(0).getTime();
                            getData();
                        } else {
                            // With no slots, no goods request is made and mClassifyId stays empty,
                            // so the next refresh or load-more calls getClassify again.
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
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
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            // If the slots never loaded, the refresh spinner is closed at once and the slots are
            // fetched; getClassify then loads page 1 itself.
            if (StringUtils.isEmpty(mClassifyId)){
                refreshLayout.finishRefresh();
                getClassify();
            }else {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (StringUtils.isEmpty(mClassifyId)){
                // The same fallback applies to load-more: its spinner is closed and the slots are
                // fetched instead of a next page.
                refreshLayout.finishLoadMore();
                getClassify();
            }else {
                // mPage is increased only when a slot exists, so load-more before the slots arrive
                // does not skip a page; a failed load-more lowers it again.
                mPage++;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the slots have loaded, each resume reloads page 1 of the current slot, which
        // replaces any rows from later pages.
        if (!StringUtils.isEmpty(mClassifyId)){
            mPage = 1;
            getData();
        }
    }

    /**
     * Posts seckillId for the sale. On success the list reloads from page 1, so each row's
     * isRemind value is fetched again; errors only dismiss the dialog.
     */
    private void remind(String id, int position) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECKILL_REMIND)
                .post()
                .addParam("seckillId", id + "")
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();

                    }
                });
    }
}
