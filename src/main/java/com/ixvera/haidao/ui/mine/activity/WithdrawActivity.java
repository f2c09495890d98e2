/*
 * Lets the user ask for a withdrawal and pages through past withdrawal records. initData reads the
 * intent extras, shows the available amount, wires the "all" and submit buttons and the refresh
 * layout, and loads page 1. submit checks that the entered amount parses above zero and then posts
 * it, closing the screen on success. getData asks for page mPage of records for the same mType and
 * leaves the list, the refresh layout and the empty view to the adapter's showPage and
 * showPageFailure.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.WithdrawDetailAdapter;
import com.ixvera.haidao.ui.mine.bean.WithdrawDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 提现 + 提现记录。extras "balance" 可提现金额，"type" 1 = 海钓堂余额（SHOP_APPLY_WITHDRAW），否则用户余额
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtMoney;
    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private WithdrawDetailAdapter mAdapter;
    /**
     * Text shown as the available amount and copied into the input by tv_all; it becomes "0.00"
     * when the extra is missing or empty.
     */
    private String mBalance;
    /**
     * Defaults to 0 when the extra is absent; it picks the withdrawal endpoint and is sent as text
     * with each record query.
     */
    private int mType;
    /**
     * One-based page index. Pull-to-refresh resets it to 1 and load-more raises it before the
     * request; after a failed load it takes the value returned by showPageFailure.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
        initTitle("提现");
        mBalance = getIntent().getStringExtra("balance");
        mType = getIntent().getIntExtra("type", 0);
        if (StringUtils.isEmpty(mBalance)) {
            mBalance = "0.00";
        }
        TextView tvBalance = findViewById(R.id.tv_balance);
        tvBalance.setText("可提现金额：¥" + mBalance);
        edtMoney = findViewById(R.id.edt_money);
        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawDetailAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // The empty view stays hidden until the result of the first page decides whether it should
        // show.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request, for example from 2 to 3; if the request fails,
            // the value showPageFailure returns replaces the 3.
            mPage++;
            getData();
        });
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // Copies the balance text as it is; with no balance extra this is "0.00", which
                // submit then rejects because it is not above zero.
                edtMoney.setText(mBalance);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Empty or non-numeric input such as "" or "abc" makes parseDouble throw, which counts as 0,
     * so the user sees the prompt rather than an error. The request sends the trimmed text itself,
     * so "10.50" goes out as "10.50" and not as the parsed double.
     */
    private void submit() {
        String money = edtMoney.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // Zero and negative amounts such as "-3" are stopped here, before any loading dialog is
        // shown.
        if (value <= 0) {
            ToastUtils.show(mContext, "请输入提现金额");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(mType == 1 ? NetUrlUtils.SHOP_APPLY_WITHDRAW : NetUrlUtils.MINE_APPLY_WITHDRAW)
                .addParam("money", money)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The screen closes on success, so the record list is not reloaded here.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 提现记录
     */
    private void getData() {
        // Shows no loading dialog; progress is shown only through the refresh layout. The page
        // size comes from Constants.page_size.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_WITHDRAW_DETAIL)
                .addParam("type", "" + mType)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The page's rows come from the "records" array. showPage receives the page
                // number, the rows, the refresh layout and the empty view, and decides from them
                // how the list and those views change.
                List<WithdrawDetailBean> list = JSONUtils.parserArray(data, "records", WithdrawDetailBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                // The return value is stored so the adapter decides which page the next load-more
                // request will ask for.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }
        });
    }
}
