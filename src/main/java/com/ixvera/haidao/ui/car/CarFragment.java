/*
 * Runs the cart tab. It loads cart rows into CarAdapter, keeps each row's selection as a flag on
 * the row object, and recomputes the total and the select-all icon after every change. It then
 * hands the ids of the selected rows to order confirmation. getData reloads the whole list on
 * resume, when the tab becomes visible, and on pull-to-refresh. changeNum and delete send one
 * row's change to the server and, on success, patch the local list rather than reloading it. Rows
 * are cast to CarItemBean throughout, which holds because getData fills the adapter only with
 * CarItemBean objects.
 */
package com.ixvera.haidao.ui.car;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.car.adapter.CarAdapter;
import com.ixvera.haidao.ui.car.bean.CarBean;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 购物车标签：列表、改数量、删除、选中结算（ConfirmOrderActivity type 1 + carId 逗号分隔的购物车 id）。
 * 未登录时为空，操作时提示登录。每次 onResume 和切到本页时重新加载。
 */
public class CarFragment extends LazyBaseFragments implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout llytNoData;
    private ImageView ivAll;
    private TextView tvTotal;
    private CarAdapter mAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_car, null);
        return mRootView;
    }

    @Override
    public void initView() {
        View viewTop = mRootView.findViewById(R.id.view_top);
        // The spacer takes the status bar's height so the content starts below it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        refreshLayout = mRootView.findViewById(R.id.refresh_layout);
        llytNoData = mRootView.findViewById(R.id.llyt_no_data);
        ivAll = mRootView.findViewById(R.id.iv_all);
        tvTotal = mRootView.findViewById(R.id.tv_total);
        mRootView.findViewById(R.id.llyt_all).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        RecyclerView rlvCar = mRootView.findViewById(R.id.rlv_car);
        rlvCar.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CarAdapter(mContext);
        rlvCar.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CarBean>() {
            @Override
            public void onItemClick(View v, int position, CarBean item) {
                // A tap on a row toggles only that row's selection; the total and the select-all
                // icon follow through showTotal.
                item.setSelect(!item.isSelect());
                mAdapter.notifyDataSetChanged();
                showTotal();
            }

            @Override
            public void onItemLongClick(View v, int position, CarBean item) {

            }
        });
        mAdapter.setmCarNumberChange(new CarAdapter.OnCarNumberChange() {
            @Override
            public void onChange(boolean isAdd, CarBean carBean, int position) {
                // The plus and minus buttons step by one; at num 1, minus gives 0 and returns
                // without a request, so the count never drops below 1 and rows leave the cart only
                // through delete.
                int num = carBean.getNum() + (isAdd ? 1 : -1);
                if (num < 1) {
                    return;
                }
                // The new absolute count is sent; the row shows it only after the server accepts
                // it.
                changeNum((CarItemBean) carBean, num);
            }

            @Override
            public void onChangeNum(CarBean carBean, int position) {
                // 数量只用加减按钮修改
            }

            @Override
            public void onDelete(CarBean mBean, int position) {
                // Deletion runs only from the confirm button; cancelling leaves the row untouched.
                MessageDialog.show("温馨提示", "您确定删除该商品吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            delete((CarItemBean) mBean);
                            return false;
                        }).show();
            }

            @Override
            public void onImageClick(CarBean mBean) {
                Bundle bundle = new Bundle();
                // String concatenation turns a null goodsId into the text "null".
                bundle.putString("id", "" + ((CarItemBean) mBean).getGoodsId());
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }
        });
        // The cart is loaded in a single request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the tab is switched to while the fragment is already resumed; before
        // resume, onResume does the load, so the two calls do not both fire on first display.
        if (isVisibleToUser && isResumed()) {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llyt_all:
                // On an empty cart the select-all button does nothing.
                if (mAdapter.getItemCount() == 0) {
                    return;
                }
                // If every row is selected, all rows are cleared; otherwise all are selected. For
                // example, with 2 of 3 rows selected, one tap selects all 3.
                boolean selectAll = !isAllSelect();
                for (CarBean bean : mAdapter.getList()) {
                    bean.setSelect(selectAll);
                }
                mAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void getData() {
        // onResume or setUserVisibleHint can arrive before initData has created the adapter; the
        // guard skips the load until then.
        if (mAdapter == null) {
            return;
        }
        // When logged out, no request is sent; the list empties, the empty view shows, and the
        // total becomes ¥0.00.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            refreshLayout.finishRefresh();
            mAdapter.clear();
            llytNoData.setVisibility(View.VISIBLE);
            showTotal();
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_CAR_LIST)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.finishRefresh();
                // Rows are parsed as CarItemBean so that each row carries its cart id and goods
                // id.
                List<CarItemBean> list = JSONUtils.jsonString2Beans(data, CarItemBean.class);
                if (list != null && list.size() > 0) {
                    // 重新加载时保留已选中的行
                    List<String> selectIds = getSelectIds();
                    for (CarItemBean bean : list) {
                        // Ids of the currently selected rows are read before refreshList replaces
                        // the list, so selection survives a reload. Matching is by cart id, so
                        // rows deleted on the server simply drop out.
                        bean.setSelect(selectIds.contains(bean.getId()));
                    }
                    // The list is copied into an ArrayList<CarBean> because a List<CarItemBean>
                    // cannot be passed where a List<CarBean> is expected.
                    mAdapter.refreshList(new ArrayList<CarBean>(list));
                    llytNoData.setVisibility(View.GONE);
                } else {
                    mAdapter.clear();
                    llytNoData.setVisibility(View.VISIBLE);
                }
                showTotal();
            }

            @Override
            public void onError(int code, String msg) {
                // The refresh indicator is stopped on every outcome so pull-to-refresh never stays
                // spinning.
                refreshLayout.finishRefresh();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure keeps the current list and shows no message.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void changeNum(CarItemBean bean, int num) {
        StyledDialogUtils.getInstance().loading(mContext);
        // The post sends the row's cart id and its new total count, not a difference: a row at 2
        // that gets plus sends num 3.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_CAR_ADD)
                .addParam("id", "" + bean.getId())
                .addParam("num", "" + num)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The local count changes only on success, so a failed request leaves the shown
                // number and the total as they were.
                bean.setNum(num);
                mAdapter.notifyDataSetChanged();
                showTotal();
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

    private void delete(CarItemBean bean) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_CAR_DELETE)
                .addParam("ids", "" + bean.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // The row object held since the dialog opened is removed from the adapter's list
                // directly, without reloading.
                mAdapter.getList().remove(bean);
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() == 0) {
                    llytNoData.setVisibility(View.VISIBLE);
                }
                showTotal();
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

    private void submit() {
        // Stops here unless the login check passes.
        if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
            return;
        }
        List<String> ids = getSelectIds();
        if (ids.isEmpty()) {
            ToastUtils.show(mContext, "请选择商品");
            return;
        }
        for (CarBean bean : mAdapter.getList()) {
            // A single selected off-shelf row blocks the whole checkout, not just that row.
            if (bean.isSelect() && "2".equals(bean.getIsShow())) {
                ToastUtils.show(mContext, "商品已下架");
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // Selected cart ids are joined with commas: ids 12 and 15 give carId "12,15", sent with
        // type 1.
        bundle.putString("carId", String.join(",", ids));
        MyApplication.openActivity(mContext, ConfirmOrderActivity.class, bundle);
    }

    private List<String> getSelectIds() {
        List<String> ids = new ArrayList<>();
        for (CarBean bean : mAdapter.getList()) {
            if (bean.isSelect()) {
                // Every row in the adapter is a CarItemBean, which getData ensures, so this cast
                // holds.
                ids.add(((CarItemBean) bean).getId());
            }
        }
        return ids;
    }

    private boolean isAllSelect() {
        for (CarBean bean : mAdapter.getList()) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        // An empty list returns false, so the select-all icon never shows as checked on an empty
        // cart.
        return mAdapter.getItemCount() > 0;
    }

    /**
     * 合计选中行的 单价 × 数量，并刷新全选图标
     */
    private void showTotal() {
        double total = 0;
        for (CarBean bean : mAdapter.getList()) {
            if (bean.isSelect()) {
                // price must be numeric text: price "9.90" with num 3 adds 29.7, shown as
                // "合计：¥29.70" after rounding to two decimals.
                total += Double.parseDouble(bean.getPrice()) * bean.getNum();
            }
        }
        tvTotal.setText(String.format("合计：¥%.2f", total));
        // The select-all icon is refreshed here, so every path that changes the selection or the
        // list only has to call showTotal.
        ivAll.setImageResource(isAllSelect() ? R.mipmap.ic_address_select : R.mipmap.ic_address_no);
    }

    /**
     * 购物车一行：CarBean 加上购物车 id 和商品 id
     */
    public static class CarItemBean extends CarBean {
        /**
         * id is the cart row id used by changeNum, delete and checkout; goodsId is used only to
         * open the goods detail page.
         */
        private String id;
        private String goodsId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
