/*
 * Shared screen for paged lists of goods the user has viewed or bought, driven by subclass hooks
 * for its title, endpoints, bean type, adapter and per-item fields. initData sets up the clear
 * button, the list and the paging listeners, then loads page 1. getData serves the first load,
 * pull-to-refresh and load-more alike through the shared mPage counter. A deleted row is removed
 * locally, and a clear empties the adapter, only after the server confirms. createAdapter must
 * route row deletes to deleteRecord, since initData does not attach them.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 看过或买过的商品列表(浏览足迹、购买记录)：分页、打开商品、删除一条、清空
 */
public abstract class GoodsRecordActivity<T> extends BaseActivity {

    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private AFinalRecyclerViewAdapter<T> mAdapter;
    /**
     * 1-based page to request. Refresh resets it, load-more increments it before requesting, and
     * failures replace it with the adapter's returned value.
     */
    private int mPage = 1;

    /** 列表名称，如"浏览足迹" */
    protected abstract String getRecordName();

    protected abstract String getListUrl();

    protected abstract String getClearUrl();

    protected abstract Class<T> getBeanClass();

    /** 建好适配器，并把行内的删除交给 deleteRecord */
    protected abstract AFinalRecyclerViewAdapter<T> createAdapter();

    /** 删除一条的请求(地址和方式) */
    protected abstract BaseOkHttpClient.Builder deleteRequest();

    /**
     * This id is used twice: it is sent to the detail screen and as goodsId in the delete request.
     */
    protected abstract String getGoodsId(T item);

    /**
     * Passed to the detail screen as "type".
     */
    protected abstract int getPromotionType(T item);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_record;
    }

    @Override
    protected void initData() {
        initTitle(getRecordName());
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("清空");
        rightTitle.setVisibility(View.VISIBLE);
        // An empty list skips the confirmation dialog entirely.
        rightTitle.setOnClickListener(v -> {
            if (mAdapter.getItemCount() == 0) {
                return;
            }
            MessageDialog.show("温馨提示", "您确定清空" + getRecordName() + "吗？", "确定", "取消")
                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                    .setOkButtonClickListener((baseDialog, view) -> {
                        clearRecord();
                        // Returning false lets the dialog close after clearRecord has started its
                        // request.
                        return false;
                    }).show();
        });
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = createAdapter();
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(View v, int position, T item) {
                Bundle bundle = new Bundle();
                // The "" prefix turns the id into a String for the Bundle.
                bundle.putString("id", "" + getGoodsId(item));
                bundle.putInt("type", getPromotionType(item));
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position, T item) {

            }
        });
        // Hidden at start so the empty view appears only once a response shows there is nothing to
        // list.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        // The page moves forward before the request, so getData sends the new number.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(getListUrl())
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The response's records array is parsed into beans of the subclass's type.
                List<T> list = JSONUtils.parserArray(data, "records", getBeanClass());
                // Passes the page number with the list, along with the refresh layout and the
                // empty view the adapter updates.
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // mPage takes the value the adapter returns, so the next load-more starts from
                // there.
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                mPage = mAdapter.showPageFailure(mPage, refreshLayout, llytNoData);
            }
        });
    }

    /**
     * 删除一条，成功后只移除本行
     */
    protected void deleteRecord(T bean, int position) {
        StyledDialogUtils.getInstance().loading(mContext);
        deleteRequest()
                .addParam("goodsId", "" + getGoodsId(bean))
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // Removes the position the adapter passed in from its backing list and redraws the
                // whole list, without reloading from the server.
                mAdapter.getList().remove(position);
                mAdapter.notifyDataSetChanged();
                // Deleting the last row shows the empty view without another request.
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
     * 清空全部
     */
    private void clearRecord() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(getClearUrl())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // The local list and the empty view change only on success; on error the rows
                // stay.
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
}
