/*
 * Points-mall screen with a category list on one side and a two-column grid of that category's
 * goods beside it. On start, getClassify loads the categories, selects the first one and then
 * calls getData. Tapping a category resets to page 1 and reloads. getData reads mClassifyId and
 * mPage. Refresh and load-more move mPage the same way other paged lists do. While no categories
 * have loaded, a refresh retries the category request instead of the goods request. Tapping a
 * goods opens its detail page.
 */
package com.ixvera.haidao.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ixvera.haidao.ui.home.adapter.ExchangeClassifyAdapter;
import com.ixvera.haidao.ui.home.adapter.ExchangeGoodsAdapter;
import com.ixvera.haidao.ui.home.bean.ExchangeClassifyBean;
import com.ixvera.haidao.ui.home.bean.ExchangeGoodsBean;
import com.ixvera.haidao.ui.shop.activity.IntegralDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 积分商城: categories on the left, the points goods of the selected category beside them; a goods opens
 * IntegralDetailActivity.
 */
public class ExchangeActivity extends BaseActivity {

    private RecyclerView rlvClassify;
    private RecyclerView rlvGoods;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llytNoData;

    private ExchangeClassifyAdapter mClassifyAdapter;
    private ExchangeGoodsAdapter mGoodsAdapter;
    /**
     * Sent as categoryId. It stays empty until getClassify selects the first category or the user
     * taps one.
     */
    private String mClassifyId = "";
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {
        initTitle("积分商城");
        rlvClassify = findViewById(R.id.rlv_classify);
        rlvGoods = findViewById(R.id.rlv_goods);
        refreshLayout = findViewById(R.id.refresh_layout);
        llytNoData = findViewById(R.id.llyt_no_data);

        rlvClassify.setLayoutManager(new LinearLayoutManager(mContext));
        mClassifyAdapter = new ExchangeClassifyAdapter(mContext);
        rlvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ExchangeClassifyBean>() {
            @Override
            public void onItemClick(View view, int position, ExchangeClassifyBean bean) {
                // Marks the tapped row. The full notify redraws both the previously selected row
                // and the new one.
                mClassifyAdapter.setSelectItem(position);
                mClassifyAdapter.notifyDataSetChanged();
                mClassifyId = bean.getId();
                // A new category always starts at page 1, so the page-1 branch of onSuccess
                // replaces the grid instead of appending to the previous category's goods.
                mPage = 1;
                getData();
            }

            @Override
            public void onItemLongClick(View view, int position, ExchangeClassifyBean bean) {

            }
        });

        rlvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGoodsAdapter = new ExchangeGoodsAdapter(mContext);
        rlvGoods.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ExchangeGoodsBean>() {
            @Override
            public void onItemClick(View view, int position, ExchangeGoodsBean bean) {
                Bundle bundle = new Bundle();
                // The goods id goes as a string under "id" in the bundle for
                // IntegralDetailActivity.
                bundle.putString("id", bean.getGoodsId() + "");
                MyApplication.openActivity(mContext, IntegralDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, ExchangeGoodsBean bean) {

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPage = 1;
            // With no categories yet, for example after the first category request failed, refresh
            // calls getClassify again, and getClassify then loads the goods itself. The spinner is
            // stopped at once because getClassify does not stop it.
            if (mClassifyAdapter.getItemCount() == 0) {
                refreshLayout1.finishRefresh();
                getClassify();
            } else {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPage++;
            getData();
        });
        getClassify();
    }

    /**
     * 积分商品分类; the first category is selected and its goods loaded.
     */
    private void getClassify() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_CLASSIFY)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<ExchangeClassifyBean> list = JSONUtils.jsonString2Beans(data, ExchangeClassifyBean.class);
                        if (list != null && list.size() > 0) {
                            // The first category is marked selected before the adapter receives
                            // the list, and its id is stored before getData reads mClassifyId.
                            list.get(0).setSelect(true);
                            mClassifyAdapter.refreshList(list);
                            mClassifyId = list.get(0).getId();
                        }
                        // Without categories the goods of every category are asked for.
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // When the category request fails, only the empty view is shown and no
                        // goods request follows.
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 分类下的积分商品
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_GOODS_LIST)
                .addParam("categoryId", mClassifyId + "")
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Reads the "records" array of the paged goods response; null and empty
                        // are handled the same way.
                        List<ExchangeGoodsBean> list = JSONUtils.parserArray(data, "records", ExchangeGoodsBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            // Re-enables load-more that an earlier category or page may have
                            // turned off.
                            refreshLayout.resetNoMoreData();
                            if (list != null && list.size() > 0) {
                                mGoodsAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                mGoodsAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page also turns load-more off, so no page-2
                                // request follows an empty category.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mGoodsAdapter.appendToList(list);
                            } else {
                                // An empty later page ends paging for this category until a
                                // refresh or a category change resets mPage.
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
            // Unlike a failed load-more, a failed first page empties the grid and shows the empty
            // view. After a category change, the previous category's goods therefore do not stay
            // under the new selection.
            mGoodsAdapter.clear();
            llytNoData.setVisibility(View.VISIBLE);
        } else {
            // Steps back so that the next load-more asks for the same page again. For example, a
            // failed page 3 leaves mPage at 2.
            mPage--;
            refreshLayout.finishLoadMore();
        }
    }
}
