/*
 * Shows the user's after-sale records as a paged list with pull-to-refresh and load-more, and lets
 * the user delete an order or withdraw an after-sale request after confirming. Paging is shared
 * through mPage: refresh sets it to 1, load-more adds 1, and a failed load takes the value the
 * adapter returns. A successful action or certain EventBus messages reload from page 1. The
 * activity is registered on EventBus from onCreate until onDestroy.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.ui.mine.adapter.RefundListAdapter2;
import com.ixvera.haidao.ui.mine.bean.RefundListBean2;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 退货查询
 */
public class RefundListActivity extends BaseActivity {

    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private RefundListAdapter2 mAdapter;
    /**
     * This is the page number of the next request, starting at 1. Every caller sets or changes it
     * before calling getData, which reads it when building the request.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, and it pairs with the unregister in onDestroy
        // so no events reach a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        initTitle("退货查询");
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RefundListAdapter2(mContext);
        rlvList.setAdapter(mAdapter);
        // Each row callback first asks for confirmation, and only the OK button calls action with
        // the row's id. The position argument is not used.
        mAdapter.setmOnOrderChangeClick(new RefundListAdapter2.OnOrderChangeClick() {
            @Override
            public void deleteOrder(RefundListBean2 bean, int position) {
                MessageDialog.show("温馨提示", "您确定删除订单吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            action(NetUrlUtils.ORDER_DELETE, bean.getId());
                            return false;
                        }).show();
            }

            @Override
            public void repeal(RefundListBean2 bean, int position) {
                MessageDialog.show("温馨提示", "您确定撤销售后申请吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            action(NetUrlUtils.ORDER_REFUND_APPLY_REPEAL, bean.getId());
                            return false;
                        }).show();
            }
        });
        // The empty-state view starts hidden. showPage and showPageFailure are handed it together
        // with refreshLayout after each load.
        llytNoData.setVisibility(View.GONE);
        // A refresh starts over at page 1, so the adapter gets page 1 and can replace the whole
        // list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        // The counter is raised before the request. If the load fails, onError or onFailure
        // replaces it with the value from showPageFailure.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
        getData();
    }

    /**
     * Sends a GET for page mPage with Constants.page_size records per page. For example, a third
     * load-more after the first page sends pageNo=4.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_REFUND_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The rows are read from the "records" array inside the response data.
                List<RefundListBean2> list = JSONUtils.parserArray(data, "records", RefundListBean2.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The adapter decides the page number after a failure, and its return value
                // overwrites mPage. onFailure below does the same.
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
     * 删除订单 / 撤销售后，成功后重载第一页
     */
    private void action(String url, String id) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("id", "" + id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // On success the list reloads from the first page so a removed or changed record
                // is not left showing. Errors leave the list as it is.
                mPage = 1;
                getData();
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
     * Runs for every MessageEvent posted on the default bus while this screen is registered.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only repeal, courier-entry and refund-submit events reload page 1. Any other event type
        // is ignored.
        if (event.type == Const.isRepealOrder || event.type == Const.isInputCompany || event.type == Const.isRefundSubmit) {
            mPage = 1;
            getData();
        }
    }
}
