/*
 * Shows the user's invite QR code and a paged list of the people they have invited. The QR image
 * is loaded once from the path stored in preferences. getData loads the list and serves the first
 * load, pull-to-refresh and load-more alike through the shared mPage counter. Results and failures
 * are handed to the adapter together with the refresh layout and the empty view.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.InvitationAdapter;
import com.ixvera.haidao.ui.mine.bean.InvitationBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的邀请码：二维码 + 已邀请的人
 */
public class InvitationActivity extends BaseActivity {

    private LinearLayout llytNoData;
    private SmartRefreshLayout refreshLayout;
    private InvitationAdapter mAdapter;
    /**
     * 1-based page counter. It is reset on refresh, advanced before load-more, and replaced by the
     * adapter's value after a failure.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initData() {
        initTitle("我的邀请码");
        ImageView ivCode = findViewById(R.id.iv_code);
        // The stored QR code path goes through createPhotoUrl to get a loadable address;
        // ic_default_pic is given to the image loader as the fallback picture.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getQrCode()), ivCode, mContext, R.mipmap.ic_default_pic);
        llytNoData = findViewById(R.id.llyt_no_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InvitationAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // Hidden until the first response decides whether anyone has been invited.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The increment happens before getData, so the request asks for the next page.
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INVITATION_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Only the records array of each page becomes InvitationBean rows.
                List<InvitationBean> list = JSONUtils.parserArray(data, "records", InvitationBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The adapter's return value replaces mPage, so the next load-more starts from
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
}
