/*
 * Search screen that switches between a browse pane (stored history tags and hot keywords inside
 * slScreen) and a paged result list inside refreshLayout. Submitting typed text, tapping a history
 * tag and tapping a hot keyword each set mSearch, reset mPage to 1 and call getHomeResult. That
 * call hides the browse pane and fetches one page, and refresh and load-more reuse it after
 * changing mPage. History strings live in SpSaveListUtils under the key mSpTag: saveSearchHistory
 * writes them and getHistorySearch reads them back as tags. The isSearch flag records which pane
 * is showing, so onBackPressed can return from results to the browse pane before closing.
 */
package com.ixvera.haidao.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.adapter.SearchFindLabelAdapter;
import com.ixvera.haidao.ui.home.adapter.SearchLabelAdapter;
import com.ixvera.haidao.ui.home.adapter.SearchResultAdapter;
import com.ixvera.haidao.ui.home.bean.SearchFindBean;
import com.ixvera.haidao.ui.home.bean.SearchLabelBean;
import com.ixvera.haidao.ui.home.bean.SearchResultBean;
import com.ixvera.haidao.utils.SpSaveListUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.ixvera.haidao.widget.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.rlv_label)
    CustomRecyclerView rlvLabel;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_result)
    RecyclerView rlvResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rlv_find)
    CustomRecyclerView rlvFind;
    @BindView(R.id.sl_screen)
    ScrollView slScreen;
    /**
     * Overwritten in initData by the "isHome" intent extra, which defaults to false when absent,
     * so the initializer value of true does not survive.
     */
    private boolean isHome = true;
    private SearchLabelAdapter mLabelAdapter;
    private SearchResultAdapter mResultAdapter;
    private SearchFindLabelAdapter mFindAdapter;
    /**
     * True while the result pane is showing. getHomeResult sets it and onBackPressed clears it,
     * using it to choose between returning to the browse pane and closing the screen.
     */
    private boolean isSearch = false;
    /**
     * Keyword sent as the keywords parameter. It is kept between requests, so refresh and
     * load-more repeat the last search.
     */
    private String mSearch = "";
    /**
     * 1-based page number sent as pageNo. It is set to 1 for a new search or refresh and
     * incremented for load-more.
     */
    private int mPage = 1;
    /**
     * Reused buffer of tags that getHistorySearch rebuilds from the stored history strings.
     */
    private List<SearchLabelBean> mLabelBeans = new ArrayList<>();
    private SpSaveListUtils mSpUtils;
    /**
     * Serves both as the storage name given to SpSaveListUtils and as the key for reading, writing
     * and clearing the history list.
     */
    private String mSpTag = "history";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Wires the three lists and their click handlers, loads stored history, sets up the refresh
     * listeners and the keyboard search action, then requests hot keywords. The adapters must
     * exist before getHistorySearch and the hot-keyword callback fill them.
     */
    @Override
    protected void initData() {
        tvSearch.setVisibility(View.VISIBLE);
        isHome = getIntent().getBooleanExtra("isHome", false);
        mSpUtils = new SpSaveListUtils(mContext, mSpTag);
        rlvResult.setLayoutManager(new LinearLayoutManager(mContext));
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        FlowLayoutManager findLayout = new FlowLayoutManager();
        rlvLabel.setLayoutManager(mFlowLayoutManager);
        mLabelAdapter = new SearchLabelAdapter(mContext);
        rlvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchLabelBean>() {
            @Override
            public void onItemClick(View view, int position, SearchLabelBean data) {
                // A tapped history tag re-runs its own keyword. Saving it again leaves the stored
                // order unchanged, because saveSearchHistory returns early on a duplicate.
                mSearch = data.getSearch_name();
                saveSearchHistory(mSearch);
                edtSearch.setText("" + mSearch);
                SoftInputUtils.hideSoftInput(mContext);
                isSearch = true;
                mPage = 1;
                getHomeResult();
            }

            @Override
            public void onItemLongClick(View view, int position, SearchLabelBean data) {

            }
        });
        //hot
        rlvFind.setLayoutManager(findLayout);
        mFindAdapter = new SearchFindLabelAdapter(mContext);
        rlvFind.setAdapter(mFindAdapter);
        mFindAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchFindBean>() {
            @Override
            public void onItemClick(View view, int position, SearchFindBean data) {
                // Unlike a history tag or a typed search, a hot keyword is searched without being
                // added to history.
                mSearch = data.getKeyword();
                edtSearch.setText("" + mSearch);
                SoftInputUtils.hideSoftInput(mContext);
                isSearch = true;
                mPage = 1;
                getHomeResult();
            }

            @Override
            public void onItemLongClick(View view, int position, SearchFindBean data) {

            }
        });
        getHistorySearch();
        rlvResult.setLayoutManager(new LinearLayoutManager(mContext));
        mResultAdapter = new SearchResultAdapter(mContext);
        rlvResult.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean>() {
            @Override
            public void onItemClick(View view, int position, SearchResultBean data) {
                Bundle bundle = new Bundle();
                // The goods id is passed to the detail screen as a string extra under "id".
                bundle.putString("id", "" + data.getGoodsId());
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, SearchResultBean data) {
            }
        });
        initRefreshLayout();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, so the keyboard's default handling
                // does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and stops. The trimmed text is
                    // what gets searched and stored.
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    mSearch = v.getText().toString().trim();
                    saveSearchHistory(mSearch);
                    mPage = 1;
                    getHomeResult();
                    return true;
                }
                return false;
            }
        });

        getHotSearch();
    }

    /**
     * Fetches hot keywords once when the screen opens, showing a loading dialog. Each callback
     * dismisses the dialog, and a null or empty result leaves the hot list as it was.
     */
    private void getHotSearch() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH_HOT)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<SearchFindBean> beans = JSONUtils.jsonString2Beans(data, SearchFindBean.class);
                        if (beans != null && beans.size() > 0) {
                            mFindAdapter.refreshList(beans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Shared request path for new searches, refresh and load-more. It reads mPage and mSearch as
     * they stand, so callers must set them first. It switches to the result pane and sets isSearch
     * before the request, so back navigation works even if the request fails.
     */
    private void getHomeResult() {
        SoftInputUtils.hideSoftInput(mContext);
        isSearch = true;
        refreshLayout.setVisibility(View.VISIBLE);
        slScreen.setVisibility(View.GONE);
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH_GOODS)
                .addParam("pageNo", "" + mPage)
                .addParam("keywords", "" + mSearch)
                .addParam("pageSize", "" + Constants.page_size)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Items are read from the records array of the response data.
                        List<SearchResultBean> beans = JSONUtils.parserArray(data, "records", SearchResultBean.class);
                        // Page 1 replaces the list; only an empty page 1 marks "no more data".
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (beans != null && beans.size() > 0) {
                                mResultAdapter.refreshList(beans);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page also ends load-more and clears results left
                                // over from a previous keyword.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mResultAdapter.clear();
                            }
                        } else {
                            // On later pages a non-empty result is appended and load-more stays
                            // open. An empty one calls finishLoadMoreWithNoMoreData, so further
                            // pulls stop.
                            if (beans != null && beans.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mResultAdapter.appendToList(beans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On a failed first page the list is cleared and the empty view is shown.
                        // On a failed later page the items already loaded are kept and the page
                        // is asked for again next time.
                        mPage = mResultAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mPage = mResultAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }
                });
    }

    /**
     * The search button applies the same blank check and history save as the keyboard search
     * action. Both delete controls clear the whole stored history, then redraw the tags, which
     * leaves the tag list empty.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_delete, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mSearch = edtSearch.getText().toString().trim();
                saveSearchHistory(mSearch);
                mPage = 1;
                getHomeResult();
                break;
            case R.id.tv_delete:
            case R.id.iv_delete:
                mSpUtils.clearList(mSpTag);
                getHistorySearch();
                break;
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current mSearch, and load-more asks for the next
     * page. Both go through getHomeResult.
     */
    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getHomeResult();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is incremented before the request and rolled back on error, so a failed
            // load-more asks for the same page on the next attempt.
            mPage++;
            getHomeResult();
        });
    }

    /**
     * From the results, back returns to the browse pane and reloads history, so keywords saved
     * during the search show up. From the browse pane, back closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isSearch) {
            isSearch = false;
            refreshLayout.setVisibility(View.GONE);
            slScreen.setVisibility(View.VISIBLE);
            getHistorySearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turns each stored string into a SearchLabelBean, keeping the stored order, which
     * saveSearchHistory writes newest first. With a null or empty stored list the adapter is
     * cleared and mLabelBeans keeps its old contents.
     */
    private void getHistorySearch() {
        List<String> mList = mSpUtils.getDataList(mSpTag, String.class);
        if (mList != null && mList.size() > 0) {
            mLabelBeans.clear();
            for (int i = 0; i < mList.size(); i++) {
                SearchLabelBean searchLabelBean = new SearchLabelBean();
                searchLabelBean.setSearch_name(mList.get(i));
                mLabelBeans.add(searchLabelBean);
            }
            mLabelAdapter.refreshList(mLabelBeans);
        } else {
            mLabelAdapter.clear();
        }
    }

    /**
     * Keeps at most ten distinct keywords, newest first. A keyword already stored stays in its
     * position and nothing is written. Otherwise, with ten stored entries the last one is removed
     * and the new keyword goes in front, giving ten again; with three stored entries the result is
     * four.
     */
    private void saveSearchHistory(String keyword) {
        List<String> mList = mSpUtils.getDataList(mSpTag, String.class);
        if (mList == null) {
            mList = new ArrayList<>();
        }
        for (int i = 0; i < mList.size(); i++) {
            if (keyword.equals(mList.get(i))) {
                return;
            }
        }
        if (mList.size() >= 10) {
            mList.remove(mList.size() - 1);
        }
        List<String> newList = new ArrayList<>();
        newList.add(keyword);
        newList.addAll(mList);
        mSpUtils.setDataList(mSpTag, newList);
    }


}
