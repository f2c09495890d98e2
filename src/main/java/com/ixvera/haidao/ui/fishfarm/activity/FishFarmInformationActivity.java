/*
 * Shows the shop's settings as two tabs, basic and detailed information, each held by a fragment
 * in its own container. Both fragments are added once and stay alive; switching tabs only swaps
 * container visibility, so input in one tab survives a switch to the other. A single QUERY_SHOP
 * request, using the shop id from preferences, delivers one bean that is passed to both fragments.
 * Results of pickers launched from this screen are forwarded to the basic fragment.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.bean.FishFarmInformationBean;
import com.ixvera.haidao.ui.fishfarm.fragment.BasicInformationFragment;
import com.ixvera.haidao.ui.fishfarm.fragment.DetailsInformationFragment;

import java.io.IOException;

import okhttp3.Call;

/**
 * 店铺信息：基础信息 / 详细信息 两页，数据取自 QUERY_SHOP；任一页保存成功即关闭本页
 */
public class FishFarmInformationActivity extends BaseActivity implements View.OnClickListener {

    private BasicInformationFragment mBasicFragment;
    private DetailsInformationFragment mDetailsFragment;
    private TextView tvBasic;
    private TextView tvDetails;
    private View flBasic;
    private View flDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_farm_information;
    }

    @Override
    protected void initData() {
        initTitle("店铺信息");
        tvBasic = findViewById(R.id.tv_basic);
        tvDetails = findViewById(R.id.tv_details);
        flBasic = findViewById(R.id.fl_basic);
        flDetails = findViewById(R.id.fl_details);
        tvBasic.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        // The two fragments are created in different ways, one by constructor and one by factory
        // method; both are added in the same transaction below.
        mBasicFragment = new BasicInformationFragment();
        mDetailsFragment = DetailsInformationFragment.newInstance();
        // commitNow: both views exist before the shop data arrives
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_basic, mBasicFragment)
                .add(R.id.fl_details, mDetailsFragment)
                .commitNow();
        // The screen opens on the basic tab.
        selectTab(true);
        // The request starts after commitNow, so both fragments already have views when showData
        // is called.
        getData();
    }

    @Override
    public void onClick(View v) {
        // Any click whose view is not tv_basic selects the detailed tab; only the two tab texts
        // have this listener.
        selectTab(v.getId() == R.id.tv_basic);
    }

    private void selectTab(boolean basic) {
        flBasic.setVisibility(basic ? View.VISIBLE : View.GONE);
        flDetails.setVisibility(basic ? View.GONE : View.VISIBLE);
        // The visible tab's label is drawn in the theme colour and the other in color_333333.
        tvBasic.setTextColor(getResources().getColor(basic ? R.color.theme : R.color.color_333333));
        tvDetails.setTextColor(getResources().getColor(basic ? R.color.color_333333 : R.color.theme));
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QUERY_SHOP)
                .addParam("shopId", MyApplication.mPreferenceProvider.getShopId())
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                FishFarmInformationBean bean = JSONUtils.jsonString2Bean(data, FishFarmInformationBean.class);
                // The same bean instance goes to both fragments, so a change one makes to it is
                // visible to the other.
                mBasicFragment.showData(bean);
                mDetailsFragment.showData(bean);
            }

            @Override
            public void onError(int code, String msg) {
                // On error, the fragments keep their empty views and the message is shown as a
                // toast.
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
     * 选图、选城市都从本页发起，结果交给基础信息页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, so the basic fragment must ignore
        // codes it did not start.
        mBasicFragment.onActivityResult(requestCode, resultCode, data);
    }
}
