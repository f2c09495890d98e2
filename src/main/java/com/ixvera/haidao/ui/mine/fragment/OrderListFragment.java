/*
 * Shows a paged list of orders for one order status, taken from the "index" argument, with
 * pull-to-refresh and load-more. onResume and pull-to-refresh reset mPage to 1 and call getData,
 * load-more raises mPage first, and getData's reply replaces the list for page 1 or appends to it
 * for later pages. Row buttons in OrderListAdapter report confirm-receipt, delete, cancel and
 * buy-again through one callback; each asks for confirmation in a dialog and then posts the order
 * id to the server. Delete and cancel reload page 1 on success, confirm opens the evaluation
 * screen, and buy-again returns to MainActivity.
 */
package com.ixvera.haidao.ui.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.activity.EvaluateOrderActivity;
import com.ixvera.haidao.ui.mine.adapter.OrderListAdapter;
import com.ixvera.haidao.ui.mine.bean.OrderListBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class OrderListFragment extends LazyBaseFragments {
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initData; every callback that touches it assumes initData has already run.
     */
    private OrderListAdapter mAdapter;
    /**
     * Order status code sent as orderStatus with every list request.
     */
    private int mType = 0;
    /**
     * One-based page number shared by getData and all its callers; its value when a reply arrives
     * decides whether rows replace or extend the list.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root view's own layout_* attributes are not applied
        // at inflate time.
        mRootView = inflater.inflate(R.layout.frag_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here; a bundle without an "index" key gives status 0.
        mType = getArguments().getInt("index", 0);
    }

    @Override
    public void initData() {
        rlvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderListAdapter(mContext);
        rlvOrder.setAdapter(mAdapter);
        // All four callbacks share one shape: a two-button dialog, with the request sent only from
        // the OK button.
        mAdapter.setmOnOrderChangeClick(new OrderListAdapter.OnOrderChangeClick() {
            @Override
            public void confirmReceiver(OrderListBean bean, int position) {
                MessageDialog.show("温馨提示", "您确定收货吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            // confirm takes the whole bean rather than the id, because on success
                            // it also needs the bean's item list for the evaluation screen.
                            confirm(bean);
                            return false;
                        }).show();
            }

            @Override
            public void deleteOrder(OrderListBean bean, int position) {
                MessageDialog.show("温馨提示", "您确定删除订单吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            delete(bean.getId());
                            return false;
                        }).show();
            }

            @Override
            public void cancelOrder(OrderListBean bean, int position) {
                MessageDialog.show("温馨提示", "您确定取消订单吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            cancel(bean.getId());
                            return false;
                        }).show();
            }

            @Override
            public void purchaseAgain(OrderListBean bean, int position) {
                MessageDialog.show("温馨提示", "您确定再次购买吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            purchase(bean.getId());
                            return false;
                        }).show();
            }
        });
        // Listeners are attached only once the adapter exists, since both refresh paths end in
        // getData, which writes to mAdapter.
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after another screen closes, such as the
        // evaluation screen opened by confirm; page 1 replaces whatever was shown.
        mPage = 1;
        getData();
    }

    private void getData() {
        // Sends a GET to ORDER_LIST; for example, status 2 on the third page sends orderStatus=2
        // and pageNo=3, along with the configured page size.
        BaseOkHttpClient.Builder client = BaseOkHttpClient.newBuilder().get().url(NetUrlUtils.ORDER_LIST);
        client.addParam("orderStatus", "" + mType);
        client.addParam("pageNo", "" + mPage).addParam("pageSize", "" + Constants.page_size);
        client.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Each callback dismisses the shared loading dialog first, whatever the outcome.
                StyledDialogUtils.getInstance().dismissLoading();
                // Rows come from the "records" array inside data; a null or empty result counts as
                // no rows in both branches below.
                List<OrderListBean> list = JSONUtils.parserArray(data, "records", OrderListBean.class);
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    // A non-empty first page replaces all rows, so rows from an earlier load are
                    // dropped.
                    if (list != null && list.size() > 0) {
                        mAdapter.refreshList(list);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        // An empty first page shows the no-data view, clears any stale rows and
                        // also ends load-more, since there is no page to continue from.
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        mAdapter.clear();
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(list);
                    } else {
                        // An empty later page marks the end of the list; mPage stays at that page
                        // number until a refresh sets it back to 1.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A failed first page shows the empty view and clears the rows, so stale orders
                // from another state are not left on screen. A failed later page keeps the rows
                // already shown, and the next load-more asks for it again.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A network failure takes the same path as a server error reported to onError.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }
        });
    }

    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh starts again at page 1, so getData replaces the list instead of
            // appending.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is raised before the request is sent and lowered again if it fails.
            mPage = mPage + 1;
            getData();
        });
    }

    private void cancel(String id) {
        BaseOkHttpClient.Builder client = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_CANCEL);
        client.addParam("id", "" + id);
        client.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // Cancelling changes the order's state, so the list is fetched again from page 1
                // instead of being edited in place.
                mPage = 1;
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On a server error the list is left as it is and only the server's message is
                // shown.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void delete(String id) {
        BaseOkHttpClient.Builder client = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_DELETE);
        client.addParam("id", "" + id);
        client.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                mPage = 1;
                // Deleting reloads page 1 the same way, which drops the removed row along with any
                // other server-side change.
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
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void confirm(OrderListBean model) {
        BaseOkHttpClient.Builder client = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_CONFIRM);
        // The list is not reloaded here; onResume reloads page 1 when this screen comes back to
        // the front.
        client.addParam("id", "" + model.getId());
        client.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + model.getId());
                // The evaluation screen gets the order id as a string and the bean's item list
                // serialized to JSON under the key "bean".
                bundle.putString("bean", "" + JSONUtils.toJsonString(model.getList()));
                MyApplication.openActivity(mContext, EvaluateOrderActivity.class, bundle);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * On success this broadcasts "purchaseAgain" on RxBus, opens MainActivity and finishes the
     * host activity, which mContext still holds if the fragment was detached before the reply.
     */
    private void purchase(String id) {
        BaseOkHttpClient.Builder client = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_PURCHASE_AGAIN);
        client.addParam("id", "" + id);
        client.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The event is the plain string "purchaseAgain"; receivers have to match on that
                // exact value.
                RxBus.getInstance().post("purchaseAgain");
                MyApplication.openActivity(mContext, MainActivity.class);
                // Finishing after MainActivity starts means Back from MainActivity does not return
                // to this list.
                mContext.finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

}
