/*
 * Shows the evaluations of one goods as a paged list. initData wires pull-to-refresh and load-more
 * to the shared page counter mPage and starts the first load. getData asks for the page mPage
 * names, and its callback replaces the adapter's list for page 1 or appends to it for later pages.
 * After a failed request, finishLoad moves mPage back so that the counter and the list agree
 * again.
 */
package com.ixvera.haidao.ui.home.activity;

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
import com.ixvera.haidao.ui.home.adapter.AllEvaluateAdapter;
import com.ixvera.haidao.ui.home.bean.EvaluateBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 全部评价 of one goods (extra "id" = goods id).
 */
public class AllEvaluateActivity extends BaseActivity {

    private RecyclerView rlvList;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llytNoData;

    private AllEvaluateAdapter mAdapter;
    private String mId = "";
    /**
     * 1-based page number sent as pageNo. Refresh resets it to 1 and load-more raises it before
     * the request, so it names the page being requested.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void initData() {
        // If the extra is missing this is null, and the string concatenation in getData then sends
        // the text "null" as goodsId.
        mId = getIntent().getStringExtra("id");
        initTitle("全部评价");
        rlvList = findViewById(R.id.rlv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        llytNoData = findViewById(R.id.llyt_no_data);

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AllEvaluateAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // Refresh restarts from page 1, which makes onSuccess take its page-1 branch and replace
        // the list instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPage = 1;
            getData();
        });
        // mPage is raised before fetching. If the request fails, finishLoad lowers it again.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_EVALUATE_LIST)
                .addParam("goodsId", mId + "")
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Reads the "records" array of the paged response; a null result and an
                        // empty one both count as no data.
                        List<EvaluateBean> list = JSONUtils.parserArray(data, "records", EvaluateBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // Re-enables load-more after an earlier page marked the end, for
                            // example when the user refreshes after scrolling to the last page.
                            refreshLayout.resetNoMoreData();
                            if (list != null && list.size() > 0) {
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page also turns load-more off, so an empty list
                                // never triggers a page-2 request.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(list);
                            } else {
                                // An empty later page ends paging. If page 3 comes back empty,
                                // mPage stays at 3 until a refresh resets it.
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

    private void finishLoad() {
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            // A failed refresh keeps the rows already shown; the empty view appears only when
            // nothing was loaded before.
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
