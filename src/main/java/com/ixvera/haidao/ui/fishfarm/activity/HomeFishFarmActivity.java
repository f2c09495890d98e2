/*
 * Shop home screen that shows the shop's picture, name, phone, sales figures and seat figures, and
 * opens the ticket list, the wallet or the shop-info page. initData only binds the views and click
 * listeners. Data is loaded in onResume, and only when the login check passes, so the figures are
 * refreshed each time the page comes back to the front. getData fetches the shop account summary
 * and fills the views, while errors only toast and leave the previous values. The ticket and
 * wallet entries open the same activity with type 1 or 2 in the bundle.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.bean.HomeFishFarmBean;
import com.ixvera.haidao.utils.LoginCheckUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 海钓堂首页：店铺名、图片、销售数据；入口：鱼票（FishTicketWalletActivity type 1）、钱包（type 2）、店铺信息
 */
public class HomeFishFarmActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivShopImg;
    private TextView tvShopName;
    private TextView tvMobile;
    /**
     * These figure views are written only in getData's success callback; until then they show the
     * layout's defaults.
     */
    private TextView tvSalesDay;
    private TextView tvMonthlySales;
    private TextView tvWeekSeat;
    private TextView tvMonthlySeat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_fish_farm;
    }

    @Override
    protected void initData() {
        initTitle("海钓堂");
        ivShopImg = findViewById(R.id.iv_shop_img);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvMobile = findViewById(R.id.tv_mobile);
        tvSalesDay = findViewById(R.id.tv_sales_day);
        tvMonthlySales = findViewById(R.id.tv_monthly_sales);
        tvWeekSeat = findViewById(R.id.tv_week_seat);
        tvMonthlySeat = findViewById(R.id.tv_monthly_seat);
        findViewById(R.id.tv_fish_ticket).setOnClickListener(this);
        findViewById(R.id.tv_wallet).setOnClickListener(this);
        findViewById(R.id.tv_shop_info).setOnClickListener(this);
    }

    /**
     * 每次回到本页都刷新数据（提现、发布鱼讯之后、登录之后）；未登录时弹出登录提示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // getData runs only when the check returns true; otherwise nothing is requested and the
        // views keep their contents.
        if (LoginCheckUtils.checkLoginShowDialog(mContext)) {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made on every click; the shop-info case opens its page without it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_fish_ticket:
                // The type value, 1 here and 2 for the wallet, tells FishTicketWalletActivity
                // which list to show.
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, FishTicketWalletActivity.class, bundle);
                break;
            case R.id.tv_wallet:
                bundle.putInt("type", 2);
                MyApplication.openActivity(mContext, FishTicketWalletActivity.class, bundle);
                break;
            case R.id.tv_shop_info:
                MyApplication.openActivity(mContext, FishFarmInformationActivity.class);
                break;
        }
    }

    private void getData() {
        // No loading dialog is shown for this request, so results fill in without blocking the
        // screen.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOPACCOUNT_LIST)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HomeFishFarmBean bean = JSONUtils.jsonString2Bean(data, HomeFishFarmBean.class);
                if (bean != null) {
                    // createPhotoUrl turns the stored path into a loadable address, and the wide
                    // default image is the placeholder.
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getShopImg()), ivShopImg, mContext, R.mipmap.ic_default_wide);
                    tvShopName.setText("" + bean.getShopName());
                    tvMobile.setText("联系电话：" + bean.getMobile());
                    // Concatenating with "" turns each figure into text for setText.
                    tvSalesDay.setText("" + bean.getSalesDay());
                    tvMonthlySales.setText("" + bean.getMonthlySales());
                    tvWeekSeat.setText("" + bean.getWeekPitSeat());
                    tvMonthlySeat.setText("" + bean.getMonthlyPitSeat());
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(getString(R.string.toast_service_error));
            }
        });
    }
}
