/*
 * Lists the platform's claimable coupons in a paged, pull-to-refresh list and lets the user claim
 * one from its row. Paging works through a shared counter. The refresh listener sets mPage to 1,
 * load-more increments it, and getData's callbacks read it to decide whether the reply replaces
 * the list or is appended. After a failure, finishLoad rolls the counter back. Claiming goes
 * through receive, which posts the coupon id and, on success, changes the bean in the adapter's
 * list in place and redraws, without reloading the page.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.adapter.PlatformDiscountAdapter;
import com.ixvera.haidao.ui.home.bean.DiscountBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 平台优惠券: the coupons on offer; 领取 claims one.
 */
public class PlatformDiscountActivity extends BaseActivity {

    private RecyclerView rlvList;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llytNoData;

    private PlatformDiscountAdapter mAdapter;
    /**
     * Page requested most recently; 1 means the reply replaces every row, and any higher value
     * means it is appended.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_discount;
    }

    @Override
    protected void initData() {
        initTitle("平台优惠券");
        rlvList = findViewById(R.id.rlv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        llytNoData = findViewById(R.id.llyt_no_data);

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlatformDiscountAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<DiscountBean>() {
            @Override
            public void onItemClick(View view, int position, DiscountBean bean) {
                // Only the 领取 button reports clicks, and only while the coupon is unclaimed.
                receive(bean);
            }

            @Override
            public void onItemLongClick(View view, int position, DiscountBean bean) {

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Refresh always restarts at page one, whatever page was reached before.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Raised before the request is sent; finishLoad lowers it again if that request fails.
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        // The loading dialog is shown for every page request and dismissed in each of the three
        // callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_PLATFORM_DISCOUNT)
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Coupons are parsed from the "records" array of the reply data; a null
                        // list is treated like an empty one.
                        List<DiscountBean> list = JSONUtils.parserArray(data, "records", DiscountBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // Clears a no-more-data state left by an earlier last page, so
                            // load-more works again after a refresh.
                            refreshLayout.resetNoMoreData();
                            if (list != null && list.size() > 0) {
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // With no coupons at all, old rows are cleared, the empty view
                                // shows and load-more is switched off.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // On a later page the rows are appended; an empty page instead marks
                            // the end of the list until the next refresh.
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        finishLoad();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                        finishLoad();
                    }
                });
    }

    /**
     * 领取优惠券; on success the row turns to 已领取.
     */
    private void receive(DiscountBean bean) {
        // Claiming uses the same loading dialog, which every callback dismisses.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_RECEIVER_DISCOUNT)
                .addParam("id", bean.getCouponId() + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("领取成功");
                        // The bean is the same object held in the adapter's list, so setting its
                        // status to "1" and calling notifyDataSetChanged redraws the row with no
                        // reload.
                        bean.setReceivedStatus("1");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an error or a failure the bean's status is left unchanged, so the row
                        // is drawn as before.
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * Ends the spinner of the failed request. On page one the empty view appears only when the
     * adapter holds no rows. For example, if page 2 fails, mPage drops back to 1 and the next
     * load-more asks for page 2 again.
     */
    private void finishLoad() {
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            if (mAdapter.getItemCount() == 0) {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // The failed page is asked for again on the next load-more.
            mPage--;
            refreshLayout.finishLoadMore();
        }
    }
}
