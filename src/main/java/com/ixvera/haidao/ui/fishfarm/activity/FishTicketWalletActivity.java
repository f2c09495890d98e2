/*
 * Drives one screen that is either a shop's daily fish-ticket list or its wallet, chosen by the
 * integer "type" intent extra (1 gives tickets, any other value the wallet). initData sets titles,
 * button visibility and the matching adapter on the single RecyclerView, then sets mTime to today.
 * onResume, pull-to-refresh, load-more and the two date arrows then re-fetch for mTime. Ticket
 * mode calls getData, which replaces the whole list; wallet mode calls getFishMoneyData for the
 * balance and getFlowRecordData, which pages through records with mPageNo. The balance response
 * also fills mWithdrawAbleMoney, which the withdraw button forwards to WithdrawActivity.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.adpater.FishTicketWalletAdpater;
import com.ixvera.haidao.ui.fishfarm.adpater.MoneyAdapter;
import com.ixvera.haidao.ui.fishfarm.bean.FishFarmFlowRecordBean;
import com.ixvera.haidao.ui.fishfarm.bean.FishTicketWalletBean;
import com.ixvera.haidao.ui.mine.activity.WithdrawActivity;
import com.ixvera.haidao.utils.ArithUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * Receives row clicks only from the ticket adapter, because initRecylerView is the only place the
 * listener is registered.
 */
public class FishTicketWalletActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<FishTicketWalletBean.FishTicketBean> {
    @BindView(R.id.view_statur_bar)
    View viewStaturBar;
    @BindView(R.id.tv_fish_ticket_num)
    TextView tvFishTicketNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.llyt_time)
    LinearLayout llytTime;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_caption)
    TextView tvCaption;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tvWithdrawDeposit;
    @BindView(R.id.tv_sibmit)
    TextView tvSibmit;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    private FishTicketWalletAdpater mFishTicketWalletAdpater;
    /**
     * Date shared by every request and shown in tvTime, kept as a yyyy-MM-dd string and moved by
     * the arrow buttons.
     */
    private String mTime;
    private MoneyAdapter mMoneyAdapter;
    /**
     * One-based page of flow records; it is reset to 1 on refresh, on resume and on every date
     * change, and raised only by load-more.
     */
    private int mPageNo = 1;

    /**
     * Read from the intent on each call; a missing extra yields 0, which selects wallet mode.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // Only the adapter for the chosen mode is created and the other field stays null, so every
        // later branch must pick its adapter by the same getType() test.
        if (getType() == 1) {
            tvTitle.setText("鱼票");
            tvCaption.setText("当日鱼票数");
            tvSibmit.setVisibility(View.VISIBLE);
            tvWithdrawDeposit.setVisibility(View.GONE);
            initRecylerView();
        } else {
            tvTitle.setText("钱包");
            tvCaption.setText("当前余额");
            tvSibmit.setVisibility(View.GONE);
            tvWithdrawDeposit.setVisibility(View.VISIBLE);
            initMoneyRecylerView();
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        viewStaturBar.getLayoutParams().height = statusBarHeight;
        // Turns the current time into a date-only string, dropping the time of day, so requests
        // start from today's date.
        mTime = DateUtils.dateToString(DateUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        initRefreshLayout();
        tvTime.setText(mTime + "");
    }

    private void initRefreshLayout() {
        // In wallet mode a pull refresh resets to page 1 and reloads the balance as well as the
        // records; ticket mode reloads only the ticket list.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (getType() == 1) {
                    getData(mTime);
                } else {
                    mPageNo = 1;
                    getFishMoneyData();
                    getFlowRecordData();
                }
            }
        });

        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The ticket list comes back in one response, so load-more ends at once and the
                // footer shows there is nothing more.
                if (getType() == 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page is raised before the request, so getFlowRecordData's callbacks see
                    // mPageNo > 1 and append instead of replacing.
                    mPageNo++;
                    getFlowRecordData();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, for example after WithdrawActivity
        // or FishInfoActivity closes, so the data is fetched again for the current mTime.
        if (getType() == 1) {
            getData(mTime);
        } else {
            getFishMoneyData();
            mPageNo = 1;
            getFlowRecordData();
        }
    }

    /**
     * Fetches one page of Constants.page_size wallet flow records for mTime. The checks below treat
     * a shorter page as the last one.
     */
    private void getFlowRecordData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOPACCOUNT_FLOW_RECORD)
                .addParam("pageNo", mPageNo)
                .addParam("pageSize", Constants.page_size)
                .addParam("dateTime", mTime)
                .form()
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String res, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                FishFarmFlowRecordBean bean = JSONUtils.jsonString2Bean(res, FishFarmFlowRecordBean.class);
                if (bean != null) {
                    // Page 1 ends the refresh spinner and replaces the list; later pages end
                    // load-more and append. With a page size of 10, page 1 holding 4 records shows
                    // them and disables further load-more, while 10 records leave load-more
                    // enabled.
                    if (mPageNo == 1) {
                        srfLayout.finishRefresh();
                        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mMoneyAdapter.refreshList(bean.getRecords());
                            if (bean.getRecords().size() < Constants.page_size) {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty first page shows the no-data view and also clears any rows
                            // left from a previous date.
                            srfLayout.finishLoadMoreWithNoMoreData();
                            llytNoData.setVisibility(View.VISIBLE);
                            mMoneyAdapter.clear();
                        }
                    } else {
                        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                            if (bean.getRecords().size() < Constants.page_size) {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                srfLayout.finishLoadMore();
                            }
                            mMoneyAdapter.appendToList(bean.getRecords());
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A response that does not parse into the bean is handled like an empty page.
                    if (mPageNo == 1) {
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                        mMoneyAdapter.clear();
                    } else {
                        srfLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Stops whichever spinner this request began; a failed later page switches
                // load-more off instead of leaving it open for a retry.
                if (mPageNo == 1) {
                    srfLayout.finishRefresh();
                } else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A network failure is handled like onError but without a toast.
                if (mPageNo == 1) {
                    srfLayout.finishRefresh();
                } else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Reads "money" and "withdrawAbleMoney" from the account response and shows money in
     * tvFishTicketNum, the same header view that ticket mode fills with the day's ticket total; no
     * loading dialog is shown for this call.
     */
    private void getFishMoneyData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOPACCOUNT_INFO)
                .form()
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String res, String msg) {
                String money = JSONUtils.getNoteJson(res, "money");
                mWithdrawAbleMoney = JSONUtils.getNoteJson(res, "withdrawAbleMoney");
                tvFishTicketNum.setText(money + "");
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the stored shop id and the given date, and receives that day's ticket total and rows
     * in a single response with no paging.
     */
    private void getData(String date) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_FISH_TICKET)
                .addParam("shopId", MyApplication.mPreferenceProvider.getShopId())
                .addParam("fishTime", date)
                .form()
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String res, String msg) {
                        // The refresh spinner is stopped before parsing, so it ends even when the
                        // bean is null.
                        srfLayout.finishRefresh();
                        StyledDialogUtils.getInstance().dismissLoading();
                        FishTicketWalletBean bean = JSONUtils.jsonString2Bean(res, FishTicketWalletBean.class);
                        if (bean != null) {
                            // The header is overwritten only when a total is present, so an empty
                            // total leaves the previous value on screen.
                            if (!StringUtils.isEmpty(bean.getTicketSum())) {
                                tvFishTicketNum.setText(bean.getTicketSum() + "");
                            }
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                mFishTicketWalletAdpater.refreshList(bean.getList());
                            } else {
                                // An empty or missing list clears the adapter, so rows from the
                                // previous date do not remain.
                                llytNoData.setVisibility(View.VISIBLE);
                                mFishTicketWalletAdpater.clear();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        srfLayout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        srfLayout.finishRefresh();
                    }
                });
    }

    private void initRecylerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mFishTicketWalletAdpater = new FishTicketWalletAdpater(mContext);
        rlvLayout.setAdapter(mFishTicketWalletAdpater);
        // Row taps reach onItemClick below.
        mFishTicketWalletAdpater.setOnItemClickListener(this);
    }

    private void initMoneyRecylerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mMoneyAdapter = new MoneyAdapter(mContext);
        rlvLayout.setAdapter(mMoneyAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // FishTicketWalletActivity_ViewBinding; the view fields stay null until this line runs.
        ButterKnife.bind(this);

    }

    /**
     * The left and right arrows move mTime through DateUtils and reload the list for that date. In
     * wallet mode they reload only the flow records, not the balance, because the balance does not
     * depend on the date.
     */
    @OnClick({R.id.iv_back, R.id.iv_fish_ticket_left, R.id.tv_sibmit, R.id.iv_fish_ticket_right, R.id.tv_withdraw_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fish_ticket_left:
                mTime = DateUtils.delTime(mTime);
                tvTime.setText(mTime);
                if (getType() == 1) {
                    getData(mTime);
                } else {
                    mPageNo = 1;
                    getFlowRecordData();
                }
                break;
            case R.id.tv_sibmit:
                MyApplication.openActivity(mContext, FishInfoActivity.class);
                break;
            case R.id.iv_fish_ticket_right:
                mTime = DateUtils.addTime(mTime);
                tvTime.setText(mTime);
                if (getType() == 1) {
                    getData(mTime);
                } else {
                    mPageNo = 1;
                    getFlowRecordData();
                }
                break;
            case R.id.tv_withdraw_deposit:
                Bundle bundle = new Bundle();
                // Forwards the withdrawable amount from the last balance response, passed through
                // ArithUtils.saveSecond, together with type 1.
                bundle.putString("balance", "" + ArithUtils.saveSecond(mWithdrawAbleMoney));
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, WithdrawActivity.class, bundle);
                break;
        }
    }

    /**
     * Set only in getFishMoneyData's success callback; it stays null until that response arrives.
     */
    private String mWithdrawAbleMoney;

    @Override
    public void onItemClick(View view, int position, FishTicketWalletBean.FishTicketBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("title", data.getPitName());
        bundle.putString("pitId", data.getId());
        bundle.putInt("isStopSell", data.getIsStopSell());
        MyApplication.openActivity(mContext, FishInfoDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position, FishTicketWalletBean.FishTicketBean data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_ticket_wallet;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }
}
