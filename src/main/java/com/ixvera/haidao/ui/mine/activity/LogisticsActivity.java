/*
 * Shows the tracking steps for one order, named by the "id" extra, in a single list without
 * paging. getData fetches once when the screen opens. It then either fills the adapter and hides
 * the empty view, or clears the adapter and shows the empty view. Errors and network failures show
 * the empty view together with a toast.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.LogisticsAdapter;
import com.ixvera.haidao.ui.mine.bean.LogisticsBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 物流详情，extra "id" 订单 id
 */
public class LogisticsActivity extends BaseActivity {

    private LinearLayout llytNoData;
    /**
     * Holds the tracking entries from the last successful response.
     */
    private LogisticsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initData() {
        initTitle("物流详情");
        llytNoData = findViewById(R.id.llyt_no_data);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LogisticsAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        // The order id is read from the intent on each call; the "" + makes it a String.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_LOGISTICS)
                .addParam("id", "" + getIntent().getStringExtra("id"))
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LogisticsBean bean = JSONUtils.jsonString2Bean(data, LogisticsBean.class);
                // Three cases show the empty view: an unparsable response (null bean), a null data
                // list, or an empty one. For example, data with zero entries also clears any
                // earlier rows.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    llytNoData.setVisibility(View.GONE);
                    mAdapter.refreshList(bean.getData());
                } else {
                    llytNoData.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The empty view is shown together with the server's error message.
                llytNoData.setVisibility(View.VISIBLE);
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                llytNoData.setVisibility(View.VISIBLE);
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }
}
