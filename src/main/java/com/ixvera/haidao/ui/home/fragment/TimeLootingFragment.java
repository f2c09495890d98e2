/*
 * Shows a paged list of flash-sale goods with a countdown to the end time of the first row.
 * initView sets up the goods adapter and the slot-chip adapter and hides the chip row. initData
 * registers the pull-to-refresh and load-more callbacks and then loads page 1. getData is the only
 * method that changes the goods rows: the shared mPage field decides whether a response replaces
 * the rows and restarts the TimerUtil countdown, or appends to them. Tapping a row opens
 * GoodsDetailActivity with that row's goods id.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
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
import com.ixvera.haidao.ui.video.bean.VideoClassifyBean;
import com.ixvera.haidao.utils.TimerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TimeLootingFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_classify)
    RecyclerView rlvClassify;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.llyt_time)
    LinearLayout llytTime;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_limit)
    RecyclerView rlvLimit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_millisecond)
    TextView tvMillisecond;

    /**
     * Holds the slot chips; the adapter's own list also records the selection, through each bean's
     * select flag.
     */
    private LimitClassifyAdapter mClassifyAdapter;

    /**
     * Backs the goods list: a page-1 response replaces its rows and a later page appends to them.
     */
    private LimitTimeAdapter mTimeAdapter;

    /**
     * 1-based page number sent as pageNo. A refresh or a chip tap sets it back to 1, and load-more
     * raises it by one.
     */
    private int mPage = 1;
    /**
     * Id of the selected chip, set from a tapped chip or from the first category in getClassify;
     * it starts empty.
     */
    private String mClassifyId = "";
    /**
     * The running countdown, kept so that the next page-1 load can cancel it before it starts
     * another.
     */
    private TimerUtil mTimerUtil;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; mRootView is a base-class field that is set here and then
        // returned.
        mRootView = inflater.inflate(R.layout.frag_time_looting, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The chip row is hidden here, and nothing in this class makes it visible again, although
        // getClassify can fill its adapter.
        rlvClassify.setVisibility(View.GONE);

        rlvLimit.setLayoutManager(new LinearLayoutManager(mContext));
        mTimeAdapter = new LimitTimeAdapter(mContext);
        rlvLimit.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LimitTimeBean>() {
            @Override
            public void onItemClick(View view, int position, LimitTimeBean itemData) {
                Bundle bundle = new Bundle();
                // The empty-string prefix turns any goods id into text, so a null id arrives as
                // "null".
                bundle.putString("id", "" + itemData.getGoodsId());
                bundle.putInt("type", 1);
                // This screen always sends isStart true, together with type 1.
                bundle.putBoolean("isStart", true);
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, LimitTimeBean itemData) {

            }
        });
        rlvClassify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mClassifyAdapter = new LimitClassifyAdapter(mContext);
        rlvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<LimitClassifyBean>() {
            @Override
            public void onItemClick(View view, int position, LimitClassifyBean itemData) {
                // Clears the flag on every chip and then sets it on the tapped one, so only one
                // stays selected; notifyDataSetChanged redraws them all.
                for (int i = 0; i < mClassifyAdapter.getList().size(); i++) {
                    mClassifyAdapter.getList().get(i).setSelect(false);
                }
                itemData.setSelect(true);
                mClassifyAdapter.notifyDataSetChanged();
                mClassifyId = itemData.getSeckillTimeId();
                // A new slot restarts at page 1, so its first response replaces the rows instead
                // of being appended to them.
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
        // Registers the refresh callbacks first, then requests page 1 using mPage's starting value
        // of 1.
        initRefreshLayout();
        getData();
    }


    private void getData() {
        // A loading dialog is shown for each request, and every callback branch below dismisses
        // it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECKILL_LOOTIND_LIST)
                .addParam("pageNo", mPage + "")
                .addParam("categoryId", "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Rows come from the records array inside data. A null list and an empty
                        // list take the same branches below.
                        List<LimitTimeBean> list = JSONUtils.parserArray(data, "records", LimitTimeBean.class);
                        // Only an empty page 1 marks no more data, so a full one can load more.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                // Page 1 replaces any rows left over from an earlier slot or
                                // refresh.
                                mTimeAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                                llytTime.setVisibility(View.VISIBLE);
                                try {
                                    // The countdown uses only the first row's end time. If parsing
                                    // that time throws, the exception is printed, the time row
                                    // stays visible and no new timer is started.
                                    if (!StringUtils.isEmpty(list.get(0).getEndTime())) {

                                        llytTime.setVisibility(View.VISIBLE);
                                        long time = DateUtils.getTime(DateUtils.YmdHmsToDate(list.get(0).getEndTime()));
                                        // Remaining time is the end time minus now. For example,
                                        // an end time 90 minutes away gives 5,400,000 ms, and an
                                        // end time in the past gives a negative value.
                                        long l = time - System.currentTimeMillis();
                                        // the countdown length is read from a static field of TimerUtil
                                        TimerUtil.millisInFuture = l;
                                        // Each page-1 load builds a new TimerUtil and stops the
                                        // earlier one, so only one writes the countdown.
                                        if (mTimerUtil != null) {
                                            mTimerUtil.cancel();
                                        }
                                        // millisInFuture is static, so it is shared by every
                                        // TimerUtil. It has to be written before this timer is
                                        // built and started.
                                        mTimerUtil = new TimerUtil(tvHour, tvMinute, tvSecond, tvMillisecond);
                                        mTimerUtil.halfMillSecondTimers();
                                        LogUtils.e("TAG", "SSSSSS=" + l);
                                    } else {
                                        llytTime.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                llytTime.setVisibility(View.GONE);
                                // An empty page 1 shows the empty view, hides the countdown, stops
                                // the load-more footer and drops the old rows.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mTimeAdapter.clear();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                // A non-empty later page adds its rows after the rows already
                                // shown.
                                mTimeAdapter.appendToList(list);
                            } else {
                                // An empty later page ends paging, and mPage stays at the number
                                // of that empty page.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failure on page 1 clears the list and shows the empty state. A failure
                        // on a later page ends the load-more spinner, keeps the rows already shown
                        // and lowers the page so it is asked for again.
                        mPage = mTimeAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mPage = mTimeAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }
                });
    }

    /**
     * Loads the categories and turns each one into a chip: the category name becomes the label and
     * its id becomes the slot id, with the first chip selected. It then stores the first id and
     * reloads the list. An empty or failed response only dismisses the dialog.
     */
    private void getClassify() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_TOP_CLASSIFY)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<VideoClassifyBean> list = JSONUtils.jsonString2Beans(data, VideoClassifyBean.class);
                        if (list != null && list.size() > 0) {
                            List<LimitClassifyBean> classifyList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LimitClassifyBean bean = new LimitClassifyBean();
                                bean.setTime(list.get(i).getCategoryName());
                                bean.setSeckillTimeId(list.get(i).getId());
                                if (i == 0) {
                                    bean.setSelect(true);
                                }
                                classifyList.add(bean);
                            }
                            mClassifyAdapter.refreshList(classifyList);
                            // mClassifyId is set before getData so that the reload happens after
                            // the chips have been filled.
                            mClassifyId = list.get(0).getId();
                            getData();
                        }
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


    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        // Pull-to-refresh restarts at page 1; the page-1 branch of getData then calls
        // finishRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is increased before the request and lowered again when that page fails; an
            // empty page ends the list.
            mPage++;
            getData();
        });
    }


    /**
     * Fetches a single end-time string and starts a countdown from it in the same way as the
     * page-1 branch of getData, but it uses halfHourTimers. An empty string hides the time row.
     */
    private void getDownTime() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECKILL_DOWN)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        String data = JSONUtils.getNoteJson(result, "");
                        try {
                            if (!StringUtils.isEmpty(data)) {
                                llytTime.setVisibility(View.VISIBLE);

                                // The remaining time is computed as in getData: the parsed end
                                // time minus the current time. A parse error is printed and leaves
                                // the time row as it was set just above.
                                long time = DateUtils.getTime(DateUtils.YmdHmsToDate(data));
                                long l = time - System.currentTimeMillis();
                                TimerUtil.millisInFuture = l;
                                mTimerUtil = new TimerUtil(tvHour, tvMinute, tvSecond, tvMillisecond);
                                mTimerUtil.halfHourTimers();
                                LogUtils.e("TAG", "SSSSSS=" + l);
                            } else {
                                llytTime.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
