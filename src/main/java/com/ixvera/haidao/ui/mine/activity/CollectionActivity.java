/*
 * Shows the user's collected goods as a paged list, and tapping a row opens GoodsDetailActivity
 * with only the goods id. mPage is shared by the refresh listeners and getData: refresh sets it to
 * 1, and load-more increments it before each request. showPage renders a successful page. On error
 * or network failure, mPage is replaced by the value that showPageFailure returns.
 */
package com.ixvera.haidao.ui.mine.activity;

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
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.mine.adapter.CollectionGoodsAdapter;
import com.ixvera.haidao.ui.mine.bean.CollectionGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏（商品）
 */
public class CollectionActivity extends BaseActivity {

    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private CollectionGoodsAdapter mAdapter;
    /**
     * One-based page number sent as pageNo; only the two refresh listeners and the failure
     * callbacks change it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        initTitle("我的收藏");
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollectionGoodsAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CollectionGoodsBean>() {
            @Override
            public void onItemClick(View v, int position, CollectionGoodsBean item) {
                Bundle bundle = new Bundle();
                // The id is joined to an empty string, so the bundle always holds it as a String.
                bundle.putString("id", "" + item.getGoodsId());
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position, CollectionGoodsBean item) {

            }
        });
        // Hidden before the first request so the empty view is not shown while the first page
        // loads.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the next getData request the first page again.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, after page 1 has loaded, load-more requests pageNo 2; a failed call
            // then sets mPage to the value showPageFailure returns.
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_COLLECTION_GOODS)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Parsed from the "records" array of data, the same layout the other paged lists
                // here use.
                List<CollectionGoodsBean> list = JSONUtils.parserArray(data, "records", CollectionGoodsBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // onError (server error code) and onFailure (IOException) take the same path, and
                // neither shows a toast here.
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
