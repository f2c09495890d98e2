/*
 * Shows the user's tickets in a paged list with pull-to-refresh and load-more, and lets each row
 * be cancelled or opened through server calls. initData wires the adapter's row callbacks, sets up
 * the refresh listeners, then loads page 1. getData reads mPage to decide whether the reply
 * replaces the list or is appended to it. Cancel goes through a confirm dialog before calling
 * cancel; open goes through TicketRedPopup before calling open, which shows its result in
 * TicketOpenedPopup. Each request shows the shared loading dialog, and every success, error and
 * failure callback dismisses it.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.ixvera.haidao.pop.TicketOpenedPopup;
import com.ixvera.haidao.pop.TicketRedPopup;
import com.ixvera.haidao.ui.mine.adapter.TicketListAdapter;
import com.ixvera.haidao.ui.mine.bean.OpenTicketBean;
import com.ixvera.haidao.ui.mine.bean.TicketListBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 我的门票
 */
public class TicketListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced by a fresh popup each time the server reports a ticket as opened.
     */
    private TicketOpenedPopup mOpenedPopup;
    /**
     * Rebuilt on every openTicket tap. Its own callbacks dismiss it through this field, which by
     * then holds the popup those callbacks belong to.
     */
    private TicketRedPopup mRedPopup;
    /**
     * Page number sent as pageNo, starting at 1. Refresh sets it back to 1 and load-more
     * increments it before calling getData, so getData always reads the page it is about to
     * request. The failure callbacks store whatever showPageFailure returns.
     */
    private int mPage = 1;
    private TicketListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected void initData() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TicketListAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // Row actions come back with the row's bean and its adapter position. That position is
        // what cancel later removes from the list.
        mAdapter.setmOnTicketClick(new TicketListAdapter.OnTicketClick() {
            @Override
            public void cancelTicket(TicketListBean bean, int position) {
                // Nothing is sent unless the user taps OK; only the OK listener calls cancel.
                MessageDialog.show( "温馨提示", "您确定取消吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            cancel(bean.getId(), position);
                            // Returning false lets the dialog close once the request has been
                            // queued.
                            return false;
                        }).show();
            }

            @Override
            public void openTicket(TicketListBean bean, int position) {
                mRedPopup = new TicketRedPopup(mContext, new TicketRedPopup.OnOrderCallback() {
                    @Override
                    public void submit() {
                        mRedPopup.dismiss();
                        // The popup is closed first, then the open request is sent with the
                        // ticket's pitId and order id.
                        open(bean.getPitId(), bean.getId(), position);
                    }

                    @Override
                    public void cancel() {
                        mRedPopup.dismiss();
                    }
                });
                mRedPopup.setName(bean.getShopName() + "商家鱼票");
                // llytNoData serves only as the anchor whose window hosts the popup. With CENTER
                // and zero offsets, the popup sits in the middle of that window.
                mRedPopup.showAtLocation(llytNoData, Gravity.CENTER, 0, 0);
            }
        });
        // Title and refresh listeners are set before the first load. getData here requests page 1
        // because mPage starts at 1.
        initTitle("我的门票");
        initRefreshLayout();
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        // GET with pageNo and pageSize turned into strings. For example, with mPage 3 and a page
        // size of 10, the request asks for records 21 to 30.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_TICKET_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Rows are parsed from the records array inside the response. A null list is
                // handled the same way as an empty page.
                List<TicketListBean> list = JSONUtils.parserArray(response, "records", TicketListBean.class);

                // Page 1 is a refresh. It clears any earlier no-more-data state so load-more works
                // again, and it replaces the rows rather than appending to them.
                if (mPage == 1) {
                    refreshLayout.resetNoMoreData();
                    refreshLayout.finishRefresh();
                    if (list != null && list.size() > 0) {
                        mAdapter.refreshList(list);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    // Later pages append their rows. An empty or null page marks no more data,
                    // which stops further load-more, and the rows already shown stay.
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
                // Failure on the first page looks the same as an empty list; on later pages only
                // the footer spinner stops, the rows stay and the next load-more asks again.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }
        });
    }

    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, for example from 2 to 3, so getData asks for the
            // next page.
            mPage++;
            getData();
        });
    }


    private void cancel(String id, int position) {
        StyledDialogUtils.getInstance().loading(mContext);
        // POST with the ticket's id sent as orderId.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_TICKET_CANCEL)
                .addParam("orderId", "" + id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On success the row is removed locally at the position captured when the user
                // tapped, instead of reloading the page. notifyDataSetChanged redraws every row,
                // and the empty view appears once the last row is gone.
                mAdapter.getList().remove(position);
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getList().size() == 0) {
                    llytNoData.setVisibility(View.VISIBLE);
                }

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

    private void open(String pitId, String id, int position) {
        StyledDialogUtils.getInstance().loading(mContext);
        // GET with orderId and pitId. The reply decides which of three outcomes the user sees.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_TICKET_OPEN)
                .addParam("orderId", "" + id)
                .addParam("pitId", "" + pitId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // An empty body leaves nothing to show except the server's message.
                if (StringUtils.isEmpty(response)) {
                    ToastUtils.show(mContext, msg);
                } else {
                    OpenTicketBean bean = JSONUtils.jsonString2Bean(response, OpenTicketBean.class);
                    if (bean != null) {
                        // isOpen 0 means the ticket was not opened, and the server's failure text
                        // is shown. Any other value shows the result popup with the shop name, the
                        // seat number and the value of getGiverWaterSuccess. A bean that fails to
                        // parse shows nothing.
                        if (bean.getIsOpen() == 0) {
                            ToastUtils.show(mContext, bean.getFail());
                        } else {
                            mOpenedPopup = new TicketOpenedPopup(mContext);
                            mOpenedPopup.setName(bean.getShopName() + "商家鱼票");
                            mOpenedPopup.setSeat("" + bean.getSeatNo());
                            mOpenedPopup.setPrize("" + bean.getGiverWaterSuccess());
                            mOpenedPopup.showAtLocation(llytNoData, Gravity.CENTER, 0, 0);
                        }
                    }
                }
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
}
