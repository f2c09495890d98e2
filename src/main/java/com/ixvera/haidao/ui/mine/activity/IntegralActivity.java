/*
 * Shows the user's points balance above a paged list of point records. initData starts two
 * independent requests: getIntegral fills the balance text and getData loads page 1 of the
 * records, and they may finish in either order. Pull-to-refresh and load-more both go through
 * getData and share mPage. Only the list request shows and dismisses the loading dialog.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvera.haidao.ui.mine.adapter.IntegralListAdapter;
import com.ixvera.haidao.ui.mine.bean.IntegralListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的积分：余额 + 明细
 */
public class IntegralActivity extends BaseActivity {

    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private IntegralListAdapter mAdapter;
    /**
     * 1-based page counter. It is reset to 1 on refresh, advanced before each load-more, and
     * replaced by the adapter's value after a failed load.
     */
    private int mPage = 1;
    private TextView tvIntegral;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initData() {
        initTitle("我的积分");
        tvIntegral = findViewById(R.id.tv_integral);
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IntegralListAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // Hidden until a response decides whether the list is empty.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
        // The balance is fetched once here; refreshing the list does not reload it.
        getIntegral();
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INTEGRAL_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Each page's records array becomes IntegralListBean rows.
                List<IntegralListBean> list = JSONUtils.parserArray(data, "records", IntegralListBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // mPage takes the value the adapter returns, so the next load-more starts from
                // there.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }
        });
    }

    /**
     * 积分余额：data 里的 integral
     */
    private void getIntegral() {
        // No loading dialog here, so the balance loads next to the list without a second spinner.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INTEGRAL)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The "integral" field of data is shown as text; the "" + turns it into a String
                // whatever its type.
                tvIntegral.setText("" + JSONUtils.getNoteJson(data, "integral"));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // A network failure leaves the balance text as it was and shows nothing.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
