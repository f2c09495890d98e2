/*
 * Shows the user's system messages as a paged list, with a delete action on each row and a
 * confirmed clear-all action in the title bar. getData follows the page-counter pattern: refresh
 * sets mPage to 1 and replaces the list, load-more raises mPage and appends, and finishLoad steps
 * mPage back on failure. deleteMessage and clearMessage change the adapter only after the server
 * accepts the request, and neither fetches the list again.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvera.haidao.ui.home.adapter.MessageListAdapter;
import com.ixvera.haidao.ui.home.bean.MessageBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 系统消息: the user's messages; a row's 删除 deletes it, the title's 清空 deletes them all.
 */
public class MessageListActivity extends BaseActivity {

    private RecyclerView rlvList;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llytNoData;
    private TextView rightTitle;

    private MessageListAdapter mAdapter;
    /**
     * 1-based page number sent as pageNo, shared by the refresh and load-more handlers and by
     * finishLoad.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        initTitle("系统消息");
        rlvList = findViewById(R.id.rlv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        llytNoData = findViewById(R.id.llyt_no_data);
        rightTitle = findViewById(R.id.right_title);
        // The title bar's right text is made visible here and serves as the clear-all button.
        rightTitle.setText("清空");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing to clear, no dialog appears and no request is sent.
                if (mAdapter.getItemCount() == 0) {
                    return;
                }
                MessageDialog.show("提示", "确定清空全部消息吗？", "确定", "取消")
                        .setOkButtonClickListener((dialog, view) -> {
                            clearMessage();
                            return false;
                        });
            }
        });

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageListAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // A normal tap on a row does nothing; only the long-click path is used.
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MessageBean>() {
            @Override
            public void onItemClick(View view, int position, MessageBean bean) {

            }

            @Override
            public void onItemLongClick(View view, int position, MessageBean bean) {
                // Reported by the row's 删除 button.
                deleteMessage(bean);
            }
        });
        // Refresh restarts at page 1, so onSuccess replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPage = 1;
            getData();
        });
        // mPage is raised before fetching, and finishLoad lowers it again if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_MESSAGE_LIST)
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Reads the "records" array of the paged response; null and empty both
                        // count as no data.
                        List<MessageBean> list = JSONUtils.parserArray(data, "records", MessageBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // Re-enables load-more after an earlier page marked the end of the
                            // list.
                            refreshLayout.resetNoMoreData();
                            if (list != null && list.size() > 0) {
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page also turns load-more off, so no page-2
                                // request follows.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(list);
                            } else {
                                // An empty later page ends paging until the next refresh.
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
     * 删除一条消息
     */
    private void deleteMessage(MessageBean bean) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_MESSAGE_DELETE)
                .addParam("id", bean.getId() + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Removes the same bean object from the adapter's backing list and
                        // redraws. The list is not fetched again.
                        mAdapter.getList().remove(bean);
                        mAdapter.notifyDataSetChanged();
                        // When the last row is removed, the empty view appears; the load-more
                        // state is left unchanged.
                        if (mAdapter.getItemCount() == 0) {
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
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
     * 清空全部消息
     */
    private void clearMessage() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_MESSAGE_CLEAR)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The list is emptied locally instead of being fetched again.
                        mAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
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

    private void finishLoad() {
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            // A failed refresh keeps the rows already shown; the empty view appears only when
            // there are none.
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
