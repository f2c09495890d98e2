/*
 * Shows a shop screen with a left list of categories loaded from the server and a right, paged
 * list of the chosen category's goods, sorted by price, sales or rating. getClassify fills the
 * left list and starts getData for the first category. Category taps, sort tabs and
 * pull-to-refresh go back to page 1 and refetch, while load-more asks for the next page. Every
 * handler shares the paging and selection fields that decide what getData requests. Once a
 * category is fully shown, a further load-more at the bottom moves on to the next category,
 * wrapping from the last to the first.
 */
package com.ixvera.haidao.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.activity.SearchActivity;
import com.ixvera.haidao.ui.home.adapter.ExchangeClassifyAdapter;
import com.ixvera.haidao.ui.home.bean.ExchangeClassifyBean;
import com.ixvera.haidao.ui.home.bean.SearchResultBean;
import com.ixvera.haidao.ui.shop.adapter.ClassifyGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopFragment extends LazyBaseFragments {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rlv_first)
    RecyclerView rlvFirst;
    @BindView(R.id.rlv_classify)
    RecyclerView rlvSecond;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private ExchangeClassifyAdapter mClassifyAdapter;
    private ClassifyGoodsAdapter mSecondAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number sent as pageNo; 1 means the goods list was cleared and is being rebuilt from the
     * first page.
     */
    int mPage = 1;
    /**
     * Category id sent as categoryId; it stays empty until getClassify or a category tap sets it.
     */
    private String mClassifyId = "";
    /**
     * Sort code sent as sortType: 1 for the price tab, 2 for sales, 3 for evaluations. Category
     * changes leave it as it is.
     */
    private String mSortType = "1";
    private List<ExchangeClassifyBean> classifyBeanList;
    /**
     * Index into classifyBeanList of the selected category; nextClassify reads it to pick the
     * following one.
     */
    private int currentPosition = 0;
    /**
     * Set once the current category has no more goods to load, so the next load-more with mPage
     * above 1 switches category instead of appending.
     */
    private boolean isPageDown = false;
    /**
     * True while the goods list cannot scroll further down; the scroll listener reads it to turn
     * load-more back on.
     */
    private boolean isLoadMove = false;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_shop, null);
        return mRootView;
    }

    /**
     * Each of the three sort tabs highlights itself, hides the other two indicators and restarts
     * the current category from page 1 with its sort code. The search tab only opens the search
     * screen.
     */
    @OnClick({R.id.tv_evaluate, R.id.tv_sale, R.id.tv_price, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate:
                tvEvaluate.setTextColor(mContext.getResources().getColor(R.color.theme));
                tvSale.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                ivEvaluate.setVisibility(View.VISIBLE);
                ivSale.setVisibility(View.INVISIBLE);
                ivPrice.setVisibility(View.INVISIBLE);
                mSortType = "3";
                mPage = 1;
                isPageDown = false;
                // Clearing first keeps old rows from mixing with the re-sorted first page, because
                // onSuccess appends.
                mSecondAdapter.clear();
                getData();
                break;
            case R.id.tv_sale:
                tvSale.setTextColor(mContext.getResources().getColor(R.color.theme));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvEvaluate.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                ivSale.setVisibility(View.VISIBLE);
                ivPrice.setVisibility(View.INVISIBLE);
                ivEvaluate.setVisibility(View.INVISIBLE);
                mSortType = "2";
                mPage = 1;
                isPageDown = false;
                mSecondAdapter.clear();
                getData();
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.theme));
                tvSale.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvEvaluate.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                ivPrice.setVisibility(View.VISIBLE);
                ivSale.setVisibility(View.INVISIBLE);
                ivEvaluate.setVisibility(View.INVISIBLE);
                mSortType = "1";
                mPage = 1;
                isPageDown = false;
                mSecondAdapter.clear();
                getData();
                break;
            case R.id.tv_search:
                MyApplication.openActivity(mContext, SearchActivity.class);
                break;
        }
    }

    @Override
    public void initView() {
        // Sizes the top spacer to the status bar height, so the title area starts below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        //左侧的一级分类
        mLayoutManager = new LinearLayoutManager(mContext);
        rlvFirst.setLayoutManager(mLayoutManager);
        mClassifyAdapter = new ExchangeClassifyAdapter(mContext);
        rlvFirst.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ExchangeClassifyBean>() {
            @Override
            public void onItemClick(View view, int position, ExchangeClassifyBean bean) {
                // Storing the tapped index lets nextClassify continue from this category rather
                // than from the last automatic one.
                currentPosition = position;
                mClassifyAdapter.setSelectItem(position);
                mClassifyAdapter.notifyDataSetChanged();
                // Clears any no-more-data state the previous category left on the refresh layout
                // before the new fetch.
                refreshLayout.resetNoMoreData();
                mClassifyId = bean.getId();
                mPage = 1;
                isPageDown = false;
                isLoadMove = false;
                mSecondAdapter.clear();
                getData();
            }

            @Override
            public void onItemLongClick(View view, int position, ExchangeClassifyBean bean) {

            }
        });
        //右侧内容
        rlvSecond.setLayoutManager(new LinearLayoutManager(mContext));
        mSecondAdapter = new ClassifyGoodsAdapter(mContext, true);
        rlvSecond.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean>() {
            @Override
            public void onItemClick(View view, int position, SearchResultBean bean) {
                Bundle bundle = new Bundle();
                // Appending an empty string turns the goods id into text for the detail screen's
                // "id" extra.
                bundle.putString("id", bean.getGoodsId() + "");
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, SearchResultBean bean) {

            }
        });
        rlvSecond.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false at the bottom edge, so isLoadMove tracks whether
                // the list has reached its end.
                if (!recyclerView.canScrollVertically(1)) {
                    isLoadMove = true;
                } else {
                    isLoadMove = false;
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more comes back on at the next scroll-state change while at the bottom,
                // because the load-more handler switches it off after each request.
                if (isLoadMove) {
                    refreshLayout.setEnableLoadMore(true);
                }


            }
        });

        initRefreshLayout();

    }

    /**
     * Requests one page of goods for mClassifyId with mSortType and mPage. The success handler
     * then appends the page, shows the empty view or moves to the next category, depending on
     * isPageDown and the total the server reports.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_CLASSIFY_GOODS)
                .addParam("pageNo", mPage + "")
                .addParam("sortType", mSortType + "")
                .addParam("categoryId", mClassifyId + "")
                .addParam("pageSize",  Constants.page_size+ "")
                .addParam("isFirst", "1")
                .get().build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response carries total, the goods count for the whole category, as a
                        // string, and the goods of this page under records.
                        JSONObject object = (JSONObject) JSON.parse(data);
                        int total = Integer.parseInt(object.getString("total"));
                        List<SearchResultBean> dataList = JSONUtils.parserArray(data, "records", SearchResultBean.class);

                        refreshLayout.finishRefresh();
                        // A page fetched after the category was already complete is dropped, and
                        // the next category is loaded instead.
                        if (isPageDown && mPage > 1) {
                            nextClassify();
                        } else if (total == 0) {
                            llytNoData.setVisibility(View.VISIBLE);
                            mSecondAdapter.clear();
                            isPageDown = true;
                            addEmptyData();

                        } else {
                            refreshLayout.finishLoadMore();
                            mSecondAdapter.appendToList(dataList);
                            llytNoData.setVisibility(View.GONE);
                            // Complete when the list holds every item. For example, with total 25
                            // and 10 items per page, the third page brings the size to 25, so
                            // isPageDown is set and a blank row follows the real ones.
                            if (dataList != null && total == mSecondAdapter.getList().size()) {
                                isPageDown = true;
                                addEmptyData();
                            } else if (total < 2 || total > mSecondAdapter.getList().size()) {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page leaves an empty list with the no-data view; a failed
                        // later page stops the load-more spinner, keeps what is shown and rolls the
                        // page back so the next load-more asks for it again.
                        mPage = mSecondAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mPage = mSecondAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
                    }
                });
    }

    /**
     * Appends one default-constructed bean after the real rows, so the adapter's list size becomes
     * total plus one. Both callers have just set isPageDown.
     */
    private void addEmptyData(){
        List<SearchResultBean>   data2 = new ArrayList<>();
        data2.add(new SearchResultBean());

        mSecondAdapter.appendToList(data2);

    }
    /**
     * Load-more starts disabled and is turned on later by getData or the scroll listener;
     * pull-to-refresh restarts the current category from page 1.
     */
    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(v -> {
            mPage = 1;
            isPageDown = false;
            mSecondAdapter.clear();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(v -> {
            // The page is advanced before the request so that getData sends the next number.
            // Load-more is then switched off until the response or a scroll at the bottom enables
            // it again.
            mPage++;
            getData();
            isLoadMove = false;
            v.setEnableLoadMore(false);
        });


    }

    @Override
    public void initData() {

    }

    /**
     * Selects the category after currentPosition, scrolls the left list to it with a 20-pixel
     * offset and fetches its first page. At the last category it sets currentPosition to -1 and
     * calls itself, so the increment lands on 0: with three categories it goes from index 2 to -1,
     * then to 0.
     */
    private void nextClassify() {
        // Both flags are reset so that the first response for the new category is appended rather
        // than skipped.
        isPageDown = false;
        isLoadMove = false;
        if (currentPosition < classifyBeanList.size() - 1) {
            ++currentPosition;
            mPage = 1;
            mClassifyAdapter.setSelectItem(currentPosition);
            mClassifyAdapter.notifyDataSetChanged();
            mLayoutManager.scrollToPositionWithOffset(currentPosition, 20);
            refreshLayout.resetNoMoreData();
            mClassifyId = classifyBeanList.get(currentPosition).getId();
            mSecondAdapter.clear();
            getData();

        } else {
            currentPosition = -1;
            nextClassify();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Categories load only while the left list is empty, so a failed or empty fetch is retried
        // on the next resume and a loaded list is kept.
        if (mClassifyAdapter.getList().size() == 0) {
            getClassify();
        }
    }

    private void getClassify() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_CLASSIFY)
                .get().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        classifyBeanList = JSONUtils.jsonString2Beans(data, ExchangeClassifyBean.class);
                        if (classifyBeanList != null && classifyBeanList.size() > 0) {
                            // The first category is marked selected before the list is shown, and
                            // its goods are then fetched from page 1.
                            classifyBeanList.get(0).setSelect(true);
                            mClassifyAdapter.refreshList(classifyBeanList);
                            mClassifyId = classifyBeanList.get(0).getId();
                            mPage = 1;
                            getData();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the loading dialog closes; the left list stays empty
                        // until onResume tries again.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

}
