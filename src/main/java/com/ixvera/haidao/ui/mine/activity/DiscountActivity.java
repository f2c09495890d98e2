/*
 * Shows the user's coupons as a paged list, with no row click handling. Pull-to-refresh sets mPage
 * to 1 and load-more increments it, and both then call getData. On success, showPage renders the
 * page. On error or failure, mPage is replaced by what showPageFailure returns, which keeps the
 * counter in step with the rows shown.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.bean.DiscountBean;
import com.ixvera.haidao.ui.mine.adapter.DiscountAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的优惠券
 */
public class DiscountActivity extends BaseActivity {

    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private DiscountAdapter mAdapter;
    /**
     * One-based page counter shared by the listeners and getData's callbacks.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initData() {
        initTitle("我的优惠券");
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DiscountAdapter(mContext);
        // No item click listener is set, so tapping a coupon does nothing on this screen.
        rlvList.setAdapter(mAdapter);
        // The empty view starts hidden until the first reply is handled by the adapter.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so a load-more from page 1 sends pageNo 2.
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_DISCOUNT_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Coupon rows are parsed into DiscountBean from the "records" array of data.
                List<DiscountBean> list = JSONUtils.parserArray(data, "records", DiscountBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The failure result overwrites mPage; both failure paths show no message of their
                // own.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }
        });
    }
}
