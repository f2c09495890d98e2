/*
 * Lets the user pick a payment method for an order and then starts that payment. initData reads
 * the order id and a type that decides which server endpoint handles the order, then asks the
 * server whether to show the offline option. Each method click stores a code in mPayType; submit
 * posts that code with the order id. The reply either completes an offline payment at once or
 * carries data for the Alipay SDK or a WeChat pay request. Each success path ends the same way: a
 * popup that finishes on dismiss for type 3, otherwise the success screen plus a posted
 * MessageEvent.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.pop.PurchaseFishPopup;
import com.ixvera.haidao.ui.shop.bean.WxPayBean;
import com.ixvera.haidao.utils.PayListenerUtils;
import com.ixvera.haidao.utils.PayResultListener;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    /**
     * The payment code sent to the server is "3" for WeChat, "2" for Alipay and "4" for offline,
     * and onViewClicked sets it; because it starts at "3", WeChat is used when the user clicks no
     * method.
     */
    private String mPayType = "3";
    private String mOrderId = "";
    /**
     * Read from the "type" extra: 3 posts to FISH_PAY_ORDER and shows a popup on success, 1 posts
     * to INTEGRAL_ORDER_PAY, and any other value, including the default 0, posts to
     * GOODS_PAY_ORDER and opens the success screen.
     */
    private int mJumpType = 0;

    /**
     * A new instance is created for each WeChat payment in wxPay.
     */
    IWXAPI api;

    private PurchaseFishPopup mFishPopup;

    /**
     * WeChat results reach this screen through PayListenerUtils, not through a direct call from
     * wxPay. The listener is added in initData and removed in onDestroy.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            toast("支付成功");
            // For type 3 this screen stays open behind the popup and finishes only when the popup
            // is dismissed; every other type opens the success screen and finishes at once.
            if (mJumpType == 3) {
                mFishPopup = new PurchaseFishPopup(mContext);
                mFishPopup.showAtLocation(tvSubmit, Gravity.CENTER, 0, 0);
                mFishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mOrderId);
                MyApplication.openActivity(mContext, PaySuccessActivity.class, bundle);
                // The event is posted for subscribers elsewhere; this screen's own onMessageEvent
                // does nothing with it.
                EventBus.getDefault().post(new MessageEvent(Const.isPayOrder));
                finish();
            }
        }

        @Override
        public void onPayError() {
            toast("支付失败");
        }

        @Override
        public void onPayCancel() {
            toast("取消支付");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initTitle("选择支付方式");
        // The order id arrives under the key "orderId", and it is passed to the success screen
        // under "id".
        mOrderId = getIntent().getStringExtra("orderId");
        mJumpType = getIntent().getIntExtra("type", 0);
        // The offline option stays hidden until getData gets a non-empty reply.
        tvOffline.setVisibility(View.GONE);
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        getData();
    }

    @OnClick({R.id.tv_wx, R.id.tv_alipay, R.id.tv_offline, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                // Each choice redraws all three rows, so exactly one row shows the selected mark.
                setWxSelect(R.mipmap.ic_address_select);
                setOfflineSelect(R.mipmap.ic_address_no);
                setAlipaySelect(R.mipmap.ic_address_no);
                mPayType = "3";
                break;
            case R.id.tv_alipay:
                setAlipaySelect(R.mipmap.ic_address_select);
                setWxSelect(R.mipmap.ic_address_no);
                setOfflineSelect(R.mipmap.ic_address_no);
                mPayType = "2";
                break;
            case R.id.tv_offline:
                setOfflineSelect(R.mipmap.ic_address_select);
                setWxSelect(R.mipmap.ic_address_no);
                setAlipaySelect(R.mipmap.ic_address_no);
                mPayType = "4";
                break;
            case R.id.tv_submit:
                payOrder();
                break;
        }
    }

    private void getData() {
        // The reply is used only as a switch: any non-empty data reveals the offline row, while an
        // empty reply, an error or a failure leaves it hidden and only dismisses the loading
        // dialog.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_WAY)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        tvOffline.setVisibility(View.VISIBLE);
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

    private void payOrder() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // For example, a type of 1 sends the request to INTEGRAL_ORDER_PAY, and a type of 0 or 2
        // sends it to GOODS_PAY_ORDER.
        if (mJumpType == 3) { //钓鱼
            builder.url(NetUrlUtils.FISH_PAY_ORDER);
        } else if (mJumpType == 1) { //积分
            builder.url(NetUrlUtils.INTEGRAL_ORDER_PAY);
        } else { //商品
            builder.url(NetUrlUtils.GOODS_PAY_ORDER);
        }
        // Both values are concatenated with an empty string, so a null order id is sent as the
        // text "null".
        builder.post()
                .addParam("paymentType", mPayType + "")
                .addParam("orderId", mOrderId + "")
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A success status with empty data is treated as a refusal, and the
                        // server's message is shown instead.
                        if (StringUtils.isEmpty(data)) {
                            ToastUtils.showShort(msg);
                            return;
                        }
                        // Offline payment needs no client SDK, so any non-empty reply counts as
                        // done and goes straight to the same ending as onPaySuccess.
                        if ("4".equals(mPayType)) {
                            if (mJumpType == 3) {
                                mFishPopup = new PurchaseFishPopup(mContext);
                                mFishPopup.showAtLocation(tvSubmit, Gravity.CENTER, 0, 0);
                                mFishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                });
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + mOrderId);
                                MyApplication.openActivity(mContext, PaySuccessActivity.class, bundle);
                                EventBus.getDefault().post(new MessageEvent(Const.isPayOrder));
                                finish();
                            }
                        } else {
                            //微信、支付宝
                            if ("2".equals(mPayType)) {
                                //支付宝
                                boolean isCheckPling = checkAliPayInstalled(PlayMoneyActivity.this);
                                if (isCheckPling) {
                                    // Only the "aliMsg" field of the reply is handed to the SDK,
                                    // as its order string.
                                    alipay(JSONUtils.getNoteJson(data, "aliMsg"));
                                } else {
                                    ToastUtils.showShort("您还没有安装支付宝，请先安装支付宝");
                                }
                            } else {
                                //微信支付
                                boolean isCheckPling = isWeixinAvilible(PlayMoneyActivity.this);
                                if (isCheckPling) {
                                    // The "wechatMsg" object is mapped onto WxPayBean; the
                                    // payment's outcome comes back later through
                                    // payResultListener, not here.
                                    WxPayBean wxPayBean = JSONUtils.parserObject(data, "wechatMsg", WxPayBean.class);
                                    wxPay(wxPayBean);
                                } else {
                                    ToastUtils.showShort("您还没有安装微信，请先安装微信");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 微信支付
     */
    private void wxPay(WxPayBean wxPayBean) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(wxPayBean));
        api = WXAPIFactory.createWXAPI(mContext, null);
        // The app id from the server reply is used both to register with WeChat and to build the
        // request, so both steps rely on that one reply.
        api.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        // This is the fixed package value of the WeChat pay request format, so it is not read from
        // the reply.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        // sendReq only reports whether the request was handed over to WeChat, and that value is
        // only logged.
        LogUtils.e("TAG", api.sendReq(request) + "");
    }

    /**
     * 支付宝支付
     */
    private void alipay(String orderInfo) {
        // 必须异步调用
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // the second argument asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // Handling the result touches views and starts activities, so it is posted back to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // Only the status "9000" takes the success path; any other status shows
                        // the cancel toast.
                        if (resultStatus.equals("9000")) {
                            toast("支付成功！");
                            if (mJumpType == 3) {
                                mFishPopup = new PurchaseFishPopup(mContext);
                                mFishPopup.showAtLocation(tvSubmit, Gravity.CENTER, 0, 0);
                                mFishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                });
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + mOrderId);
                                MyApplication.openActivity(mContext, PaySuccessActivity.class, bundle);
                                EventBus.getDefault().post(new MessageEvent(Const.isPayOrder));
                                finish();
                            }
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 检测支付宝是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null result means no installed activity can handle the alipays scheme, so the method
        // reports Alipay as not installed.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 微信安装检测，目前始终返回 true
     */
    public static boolean isWeixinAvilible(Context context) {
        return true;
    }

    private void setWxSelect(int resourcesId) {
        Drawable rightStatusDrawable = getResources().getDrawable(resourcesId);
        // setCompoundDrawables draws each drawable within its own bounds, so without setBounds the
        // mark would draw at zero size.
        rightStatusDrawable.setBounds(0, 0, rightStatusDrawable.getMinimumWidth(), rightStatusDrawable.getMinimumHeight());

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_wxpay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The left slot holds the method's icon and the right slot holds the selected or
        // unselected mark.
        tvWx.setCompoundDrawables(drawable, null, rightStatusDrawable, null);
    }

    private void setAlipaySelect(int resourcesId) {
        Drawable rightStatusDrawable = getResources().getDrawable(resourcesId);
        rightStatusDrawable.setBounds(0, 0, rightStatusDrawable.getMinimumWidth(), rightStatusDrawable.getMinimumHeight());

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_alipay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAlipay.setCompoundDrawables(drawable, null, rightStatusDrawable, null);
    }

    private void setOfflineSelect(int resourcesId) {
        Drawable rightStatusDrawable = getResources().getDrawable(resourcesId);
        rightStatusDrawable.setBounds(0, 0, rightStatusDrawable.getMinimumWidth(), rightStatusDrawable.getMinimumHeight());

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_offline);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvOffline.setCompoundDrawables(drawable, null, rightStatusDrawable, null);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the listener added in initData, so the paired add and remove bracket the
        // screen's lifetime.
        PayListenerUtils.getInstance(this).removeListener(payResultListener);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
    }
}
