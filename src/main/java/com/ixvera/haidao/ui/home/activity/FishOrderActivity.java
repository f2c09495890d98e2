/*
 * Confirms a fishing ticket for one day at one pit of a shop. initData reads the shop id, pit id
 * and day from the intent, shows the picture and the day at once, and calls getData for the ticket
 * details. The submit button calls createOrder, which posts the same three values and, once it has
 * an order id, opens the payment screen and closes this one. Both requests read mShopId, mFishId
 * and mTimeDate, which are set only in initData.
 */
package com.ixvera.haidao.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.utils.ArithUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 购买钓票. Extras "timeDate" (the fishing day), "fishId" (pit id), "shopId", "img" (hall picture).
 * Shows the ticket, creates the ticket order and goes on to PlayMoneyActivity ("orderId", type 3).
 */
public class FishOrderActivity extends BaseActivity {

    private ImageView ivImg;
    private TextView tvShopName;
    private TextView tvPitName;
    private TextView tvTime;
    private TextView tvPrice;
    private TextView tvTotalPrice;
    private TextView tvSubmit;

    /**
     * The day as passed in. It is sent as fishTime in both requests and shown until getData
     * returns a fishTime of its own.
     */
    private String mTimeDate = "";
    /**
     * Sent as pitId in both requests.
     */
    private String mFishId = "";
    private String mShopId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_order;
    }

    @Override
    protected void initData() {
        initTitle("确认订单");
        mTimeDate = getIntent().getStringExtra("timeDate");
        mFishId = getIntent().getStringExtra("fishId");
        mShopId = getIntent().getStringExtra("shopId");
        ivImg = findViewById(R.id.iv_img);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvPitName = findViewById(R.id.tv_pit_name);
        tvTime = findViewById(R.id.tv_time);
        tvPrice = findViewById(R.id.tv_price);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        tvSubmit = findViewById(R.id.tv_submit);

        // The picture path from the extra is turned into a full URL, and ic_default_wide is passed
        // as the default image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getIntent().getStringExtra("img")), ivImg, mContext, R.mipmap.ic_default_wide);
        // The day is shown before the request returns. The "" + turns a missing extra into the
        // text "null" rather than failing.
        tvTime.setText("" + mTimeDate);
        // createOrder does not depend on getData. It sends the intent values, not what the screen
        // shows.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        getData();
    }

    /**
     * 钓票信息: hall, pit, day and price of the ticket.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FISH_TICKET_ORDER)
                .addParam("shopId", mShopId + "")
                .addParam("pitId", mFishId + "")
                .addParam("fishTime", mTimeDate + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // An empty body leaves the views as initData set them.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        tvShopName.setText(JSONUtils.getNoteJson(data, "shopName"));
                        tvPitName.setText(JSONUtils.getNoteJson(data, "pitName"));
                        // The server's fishTime replaces the displayed day only when present;
                        // otherwise the day from the intent stays.
                        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(data, "fishTime"))) {
                            tvTime.setText(JSONUtils.getNoteJson(data, "fishTime"));
                        }
                        // The same formatted price fills both the unit-price and total fields; no
                        // quantity is applied.
                        String price = ArithUtils.saveSecond(JSONUtils.getNoteJson(data, "price"));
                        tvPrice.setText("¥" + price);
                        tvTotalPrice.setText("¥" + price);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On error the fields keep their initial values, and submitting is still
                        // possible.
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
     * 创建钓票订单, then pay it.
     */
    private void createOrder() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FISH_TICKET_CREATE_ORDER)
                .addParam("shopId", mShopId + "")
                .addParam("pitId", mFishId + "")
                .addParam("fishTime", mTimeDate + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Without an orderId the server's message is shown and the page stays
                        // open, so the user can tap submit again.
                        String orderId = JSONUtils.getNoteJson(data, "orderId");
                        if (StringUtils.isEmpty(orderId)) {
                            toast(msg);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The new order id and type 3 go in the bundle for PlayMoneyActivity.
                        bundle.putString("orderId", orderId);
                        bundle.putInt("type", 3);
                        MyApplication.openActivity(mContext, PlayMoneyActivity.class, bundle);
                        // Finishing here removes this page from the back stack, so Back from the
                        // payment screen does not return to a form whose order already exists.
                        finish();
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
