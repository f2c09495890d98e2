/*
 * Shows one category's videos in a two-column grid with pull-to-refresh and load-more paging.
 * initView reads the category id from the arguments. initData wires the grid, the item click and
 * the refresh listeners, then asks for page 1. getDataList sends the category id, mPage and the
 * page size, and its callback uses mPage to decide whether the response replaces the list (page 1)
 * or is appended. It also toggles the empty view and the no-more-data state. Tapping an item
 * passes the whole loaded list as JSON plus the tapped index to VideoGoodsActivity.
 */
package com.ixvera.haidao.ui.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.video.activity.VideoGoodsActivity;
import com.ixvera.haidao.ui.video.adapter.ItemVideoAdapter;
import com.ixvera.haidao.ui.video.bean.ItemVideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ItemVideoFragment extends LazyBaseFragments {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ItemVideoAdapter mVideoAdapter;
    /**
     * Reassigned by every response, so it holds only the last page parsed; the adapter holds the
     * accumulated list.
     */
    private List<ItemVideoBean> mVideoBeans = new ArrayList<>();
    /**
     * One-based page to request next; the value 1 marks a first load or refresh, and the callbacks
     * branch on it.
     */
    private int mPage = 1;
    /**
     * Category id sent as "categoryId"; it is empty until initView reads the arguments.
     */
    private String mId = "";

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_item_video, null);
        return mRootView;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Requires arguments carrying an "id" entry, which VideoFragment supplies when it creates
        // each tab.
        mId = arguments.getString("id");
    }

    @Override
    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvVideo.setLayoutManager(manager);
        mVideoAdapter = new ItemVideoAdapter(mContext);
        rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ItemVideoBean>() {
            @Override
            public void onItemClick(View mItemView, int position, ItemVideoBean data) {
                Bundle bundle = new Bundle();
                // Sends every loaded item, not just the tapped one, so the next screen can move
                // through the whole list starting at "index".
                bundle.putString("bean", "" + JSONUtils.toJsonString(mVideoAdapter.getList()));
                bundle.putInt("index", position);
                MyApplication.openActivity(mContext, VideoGoodsActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View mItemView, int position, ItemVideoBean data) {

            }
        });
        // Listeners are registered before the first request so that pull and load-more gestures
        // work as soon as the grid appears.
        initRefreshLayout();
        getDataList();
    }

    /**
     * 获取分类下的视频列表
     */
    private void getDataList() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_LIST)
                .addParam("categoryId", "" + mId)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The result may be null or empty, and both branches below check for either case.
                mVideoBeans = JSONUtils.parserArray(result, "records", ItemVideoBean.class);
                // A first page replaces the list. For example, after three pages have been
                // appended, a pull-to-refresh resets mPage to 1 and a non-empty response replaces
                // all the shown items.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (mVideoBeans != null && mVideoBeans.size() > 0) {
                        // Re-enables load-more in case an earlier load had marked the end of the
                        // data.
                        refreshLayout.resetNoMoreData();
                        mVideoAdapter.refreshList(mVideoBeans);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        mVideoAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                        // An empty first page shows the empty view and turns off load-more until a
                        // later refresh returns items.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    if (mVideoBeans != null && mVideoBeans.size() > 0) {
                        mVideoAdapter.appendToList(mVideoBeans);
                    } else {
                        // An empty later page means the end has been reached, so no further
                        // load-more is offered.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On a failed first load the empty view is shown and the grid is cleared, the same
                // as for an empty result.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mVideoAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    // A failed later page ends load-more; only a refresh that returns items turns
                    // it back on.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mVideoAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Kept hidden until the first response decides whether there is anything to show.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getDataList();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is advanced before the request so the callback, seeing a value above 1, takes
            // the append branch.
            mPage = mPage + 1;
            getDataList();
        });
    }
}
