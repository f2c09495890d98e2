/*
 * Shows a pull-to-refresh, paged list of goods that is either the new-goods feed or the group-buy
 * feed, chosen once from the "type" intent extra, and opens a goods detail screen for a tapped
 * row. initData wires up the list, the adapter and the refresh listeners, then loads page one. The
 * refresh and load-more listeners set mPage before they call getData. Each reply's callback then
 * reads mPage to decide whether to replace the rows or append to them. A failed load goes through
 * finishLoad, which ends the spinner and rolls the page number back so paging stays in step with
 * what is on screen.
 */
package com.ixvera.haidao.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.adapter.NewGoodsAdapter;
import com.ixvera.haidao.ui.home.bean.NewGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 新品首发 (extra "type" 0) / 拼团 (extra "type" 1) 列表
 */
public class NewGoodsActivity extends BaseActivity {

    private RecyclerView rlvList;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llytNoData;

    private NewGoodsAdapter mAdapter;
    /**
     * 0 new goods (pre-sale, detail type 4), 1 group buy (detail type 5).
     */
    private int mType = 0;
    /**
     * Page number of the request in flight or last loaded, starting at 1; refresh resets it to 1
     * and load-more raises it before getData runs.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_goods;
    }

    @Override
    protected void initData() {
        // Any value other than 1, including a missing extra that falls back to 0, is treated as
        // new goods, so the endpoint, title and detail type all follow from this one comparison.
        mType = getIntent().getIntExtra("type", 0);
        initTitle(mType == 1 ? "拼团" : "新品首发");
        rlvList = findViewById(R.id.rlv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        llytNoData = findViewById(R.id.llyt_no_data);

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewGoodsAdapter(mContext);
        mAdapter.setmJumpType(mType);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<NewGoodsBean>() {
            @Override
            public void onItemClick(View view, int position, NewGoodsBean bean) {
                Bundle bundle = new Bundle();
                // The goods id is sent to the detail screen as a string, built by joining it to an
                // empty string.
                bundle.putString("id", bean.getGoodsId() + "");
                bundle.putInt("type", mType == 1 ? 5 : 4);
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, NewGoodsBean bean) {

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        // Every call shows the loading dialog, and each of the three callbacks dismisses it, so
        // any new branch must do the same.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(mType == 1 ? NetUrlUtils.HOME_TEAM_LIST : NetUrlUtils.HOME_NEW_GOODS)
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Rows are read from the "records" array inside the reply data; a null
                        // result is handled the same way as an empty one below.
                        List<NewGoodsBean> list = JSONUtils.parserArray(data, "records", NewGoodsBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // Resetting the no-more-data state on page one lets load-more work
                            // again after an earlier last page had switched it off.
                            refreshLayout.resetNoMoreData();
                            if (list != null && list.size() > 0) {
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page clears old rows, shows the empty view and
                                // stops load-more, since there is no second page to ask for.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(list);
                            } else {
                                // An empty later page marks the end of the list, and load-more
                                // stays off until a refresh resets it on page one.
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
     * Ends whichever spinner the failed request started. On page one the empty view appears only
     * if no rows remain from before, so a failed refresh keeps the old list on screen. For
     * example, a failed page 3 leaves mPage at 2, and the next load-more raises it to 3 again.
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
