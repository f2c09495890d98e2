/*
 * Shows the after-sales (refund) detail of one order, whose id comes from the launching intent's
 * "id" extra. initData sets up the voucher photo grid and calls getData. getData fetches the
 * detail, keeps it in mDetailBean and fills the views, then shows or hides blocks by the
 * refund-apply state, refund goods type, return logistics and order status. onViewClicked routes
 * taps by view id and, for the two bottom buttons, by their current label, to other screens or to
 * confirm dialogs that POST repeal, cancel, confirm-receipt or buy-again requests. The activity is
 * registered on EventBus from onCreate to onDestroy, so an isInputCompany event reloads the page.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.mine.adapter.OrderGoodsAdapter;
import com.ixvera.haidao.ui.mine.adapter.PhotoAdapter;
import com.ixvera.haidao.ui.mine.bean.OrderDetailBean2;
import com.ixvera.haidao.ui.shop.activity.IntegralDetailActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.llyt_surplus_time)
    LinearLayout llytSurplusTime;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.llyt_order_time)
    LinearLayout llytOrderTime;
    @BindView(R.id.rlv_goods)
    CustomRecyclerView rlvGoods;
    @BindView(R.id.tv_free_num)
    TextView tvFreeNum;
    @BindView(R.id.llyt_free_num)
    LinearLayout llytFreeNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.llyt_pay_type)
    LinearLayout llytPayType;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.llyt_free)
    LinearLayout llytFree;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.iv_order_address)
    ImageView ivOrderAddress;
    @BindView(R.id.tv_goods_price_single)
    TextView tvGoodsPriceSingle;
    @BindView(R.id.tv_repeal)
    TextView tvRepeal;
    @BindView(R.id.cv_img)
    CardView cvImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_back_number)
    TextView tvBackNumber;
    @BindView(R.id.tv_back_company)
    TextView tvBackCompany;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    /**
     * Replaced by the intent extra in initData. If that extra is missing it becomes null, and the
     * "" + mId concatenations used in every request then send the text "null".
     */
    private String mId = "";

    /**
     * Null until the first successful parse. The cv_img and tv_input click branches check for null
     * because a tap can arrive before the response does. Each reload replaces it.
     */
    private OrderDetailBean2 mDetailBean;

    private OrderGoodsAdapter mGoodsAdapter;
    /**
     * Fed from the comma-separated refund voucher string in getData; not refreshed when that
     * string is empty.
     */
    private PhotoAdapter mPhotoAdapter;
    @BindView(R.id.tv_input)
    TextView tvInput;

    @Override
    protected void initData() {
        // Must be read before getData below, because every request sends this id.
        mId = getIntent().getStringExtra("id");
        // Three-column grid with vertical scrolling switched off, so the photo grid does not
        // scroll on its own inside the page.
        rlvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mPhotoAdapter = new PhotoAdapter(mContext);
        rlvPhoto.setAdapter(mPhotoAdapter);

        // The first load shows the loading dialog; reloads from onMessageEvent pass false and
        // refresh without it.
        getData(true);
    }


    /**
     * Only isShowDialog decides whether a loading dialog is opened, but every callback dismisses
     * it either way. On error or network failure the activity finishes, because there is nothing
     * to show.
     */
    private void getData(boolean isShowDialog) {
        if (isShowDialog) {
            StyledDialogUtils.getInstance().loading(mContext);
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_REFUND_DETAIL)
                .addParam("id", "" + mId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Dismissed before parsing, so the dialog closes even when the parse
                        // yields null and the method returns early.
                        StyledDialogUtils.getInstance().dismissLoading();
                        mDetailBean = JSONUtils.jsonString2Bean(data, OrderDetailBean2.class);
                        // A null parse leaves every view with its layout text and changes no
                        // visibility.
                        if (mDetailBean == null) {
                            return;
                        }

                        // The "" + prefix turns a null field into the literal text "null" instead
                        // of throwing; the same pattern is used for the other text fields below.
                        tvAddress.setText("" + mDetailBean.getAddressDetail());
                        tvNamePhone.setText("收货人：" + mDetailBean.getReceiverName() + "   " + mDetailBean.getReceiverMobile());
                        tvOrderNum.setText("" + mDetailBean.getOrderNo());
                        tvOrderTime.setText("" + mDetailBean.getOrderTime());
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
                        tvGoodsName.setText("" + mDetailBean.getGoodsName());
                        // This text is overwritten further down with the ¥-prefixed goods money,
                        // so the value finally displayed in tvGoodsPrice comes from getGoodsMoney.
                        tvGoodsPrice.setText("" + ArithUtils.saveSecond(mDetailBean.getPrice()));
                        tvGoodsPriceSingle.setText(mDetailBean.getPrice());
                        tvSpec.setText("" + mDetailBean.getSkuName());
                        tvNumber.setText("x" + mDetailBean.getNum());
                        // An empty shipping number keeps whatever text the view already had, and
                        // llytFreeNum visibility is decided separately by the status switch.
                        if (!TextUtils.isEmpty(mDetailBean.getShippingNumber())) {
                            tvFreeNum.setText(mDetailBean.getShippingNumber());
                        }

                        //支付方式（1,佣金 2,支付宝 3,微信 4,货到付款）
                        if ("2".equals(mDetailBean.getPaymentType())) {
                            // Codes other than 1 to 4 match no branch and leave tvPayType
                            // unchanged.
                            tvPayType.setText("支付宝");
                        } else if ("3".equals(mDetailBean.getPaymentType())) {
                            tvPayType.setText("微信");
                        } else if ("1".equals(mDetailBean.getPaymentType())) {
                            tvPayType.setText("佣金");
                        } else if ("4".equals(mDetailBean.getPaymentType())) {
                            tvPayType.setText("货到付款");
                        }

                        // Each amount is passed through ArithUtils.saveSecond and shown with a ¥
                        // prefix: coupon discount, goods money, paid money and shipping money.
                        tvDiscountPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getCouponMoney()));
                        tvGoodsPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getGoodsMoney()));
                        tvRealPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getPayMoney()));
                        tvExplain.setText("" + mDetailBean.getSellerMemo());
                        tvFree.setText("¥" + ArithUtils.saveSecond(mDetailBean.getShippingMoney()));
                        tvRefundReason.setText("" + mDetailBean.getRefundReason());
                        tvRefundTime.setText("退货申请时间：" + mDetailBean.getRefundApplyTime());
                        // Vouchers arrive as one comma-separated string. For example,
                        // "a.jpg,b.jpg" splits into two items, giving two grid cells. String.split
                        // drops trailing empty pieces, but "a,,b" keeps an empty middle entry.
                        if (!StringUtils.isEmpty(mDetailBean.getRefundVoucher())) {
                            List<String> list = new ArrayList<>();
                            String[] split = mDetailBean.getRefundVoucher().split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            mPhotoAdapter.refreshList(list);
                        }

                        // Refund-apply state "0" offers the repeal button and hides the
                        // return-logistics entry. State "1" shows that entry only for refund goods
                        // type 3 or 4, and any other state hides it. tvRepeal is only ever made
                        // visible here, so outside state "0" it keeps its layout visibility.
                        if ("0".equals(mDetailBean.getRefundApply())) {//申请退款
                            tvRepeal.setVisibility(View.VISIBLE);
                            tvInput.setVisibility(View.GONE);
                        } else if ("1".equals(mDetailBean.getRefundApply())) {//提交物流
                            if ("3".equals(mDetailBean.getRefundGoodsType()) || "4".equals(mDetailBean.getRefundGoodsType())) {
                                tvInput.setVisibility(View.VISIBLE);
                            } else {
                                tvInput.setVisibility(View.GONE);
                            }

                        } else {
                            tvInput.setVisibility(View.GONE);
                        }

                        // The returned-goods block needs both a tracking code and a company to
                        // appear; the address is filled even if it is empty.
                        if (!TextUtils.isEmpty(mDetailBean.getCode())
                                &&!TextUtils.isEmpty(mDetailBean.getCompany())) {
                            llBack.setVisibility(View.VISIBLE);
                            tvBackNumber.setText(mDetailBean.getCode());
                            tvBackCompany.setText(mDetailBean.getCompany());
                            tvBackAddress.setText(mDetailBean.getAddress());
                        } else {
                            llBack.setVisibility(View.GONE);
                        }


                        // Integer.parseInt throws NumberFormatException on a null or non-numeric
                        // status. By then all the views above have already been filled.
                        int status = Integer.parseInt(mDetailBean.getOrderStatus());
                        // Only statuses 7 and 8 are handled, and both hide the bottom button bar
                        // and the remaining-time row. Any other status leaves every visibility as
                        // the layout or an earlier load set it.
                        switch (status) {
                            case 7://退款处理中
                                tvStatus.setText("退货处理中");
                                tvRefundStatus.setText("处理情况：进行中");
                                llytSurplusTime.setVisibility(View.GONE);
                                llytBottom.setVisibility(View.GONE);
                                llytFreeNum.setVisibility(View.VISIBLE);
                                llytOrderTime.setVisibility(View.VISIBLE);
                                llytPayType.setVisibility(View.VISIBLE);
                                llytFree.setVisibility(View.VISIBLE);
                                break;
                            case 8://退款完成
                                tvStatus.setText("售后已完成");
                                tvRefundStatus.setText("处理情况：已完成");
                                llytSurplusTime.setVisibility(View.GONE);
                                llytBottom.setVisibility(View.GONE);
                                llytFreeNum.setVisibility(View.GONE);
                                llytOrderTime.setVisibility(View.VISIBLE);
                                llytPayType.setVisibility(View.VISIBLE);
                                llytFree.setVisibility(View.VISIBLE);
                                break;
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // Closing the screen on a server error means a failed first load never
                        // leaves an empty detail page behind.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_pay, R.id.tv_repeal, R.id.tv_input,
            R.id.cv_img})
    public void onViewClicked(View view) {
        // One bundle is shared by the branches that open other screens, and each branch puts in
        // only the key its target reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cv_img:
                if (mDetailBean != null) {
                    // Order type 2 opens the integral goods page. Every other type opens
                    // GoodsDetailActivity with type 3 mapped to 5 and the rest passed unchanged,
                    // and type 1 also sets "isStart". For example, orderType 3 launches with type
                    // 5, and orderType 1 launches with type 1 and isStart true.
                    int orderType = mDetailBean.getOrderType();
                    if (orderType != 2) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("id", mDetailBean.getGoodsId());
                        intent.putExtra("type", orderType == 3 ? 5 : orderType);
                        if (orderType == 1) {
                            intent.putExtra("isStart", true);
                        }
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, IntegralDetailActivity.class);
                        intent.putExtra("id", mDetailBean.getGoodsId());
                        mContext.startActivity(intent);
                    }

                }
                break;
            case R.id.tv_cancel:
                // Routing depends on the trimmed label text of tvCancel, so a label written
                // elsewhere must match these strings exactly or the tap does nothing. This file
                // never sets that label.
                if (("取消订单").equals(tvCancel.getText().toString().trim())) {
                    MessageDialog.show("温馨提示", "您确定取消订单吗？", "确定", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener((dialog, v) -> {
                                cancel(mId);
                                return false;
                            }).show();

                } else if (("退货").equals(tvCancel.getText().toString().trim())) {
                    //申请退货
                    bundle.putString("id", "" + mId);
                    MyApplication.openActivity(mContext, ApplyRefundActivity.class, bundle);
                } else if (("查看物流").equals(tvCancel.getText().toString().trim())) {
                    bundle.putString("id", "" + mId);
                    MyApplication.openActivity(mContext, LogisticsActivity.class, bundle);
                }
                break;
            case R.id.tv_pay:
                if (("付款").equals(tvPay.getText().toString().trim())) {
                    // PlayMoneyActivity reads the order id under "orderId", unlike the other
                    // screens opened here, which use "id".
                    bundle.putString("orderId", "" + mId);
                    MyApplication.openActivity(mContext, PlayMoneyActivity.class, bundle);
                } else if (("评价").equals(tvPay.getText().toString().trim())) {
                    bundle.putString("id", "" + mId);
                    MyApplication.openActivity(mContext, EvaluateOrderActivity.class, bundle);
                } else if (("再次购买").equals(tvPay.getText().toString().trim())) {
                    MessageDialog.show("温馨提示", "您确定再次购买吗？", "确定", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener((dialog, v) -> {
                                purchaseAgain(mId);
                                return false;
                            }).show();
                } else if (("确认收货").equals(tvPay.getText().toString().trim())) {
                    MessageDialog.show("温馨提示", "您确定收货吗？", "确定", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener((dialog, v) -> {
                                confirm(mId);
                                return false;
                            }).show();
                }
                break;
            case R.id.tv_repeal:
                // Ignores a second tap in quick succession so two repeal dialogs cannot stack up.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                MessageDialog.show("温馨提示", "您确定撤销售后申请吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((dialog, v) -> {
                            repealOrder(mId);
                            return false;
                        }).show();


                break;
            case R.id.tv_input:
                if (mDetailBean == null) {
                    return;
                }
                // Sends the detail's own id rather than mId, along with any existing return code,
                // company, address and mobile, so the entry screen can show what was already
                // submitted.
                startActivity(new Intent(mContext, InputBackInfoActivity.class)
                        .putExtra("id", mDetailBean.getId())
                        .putExtra("code", mDetailBean.getCode())
                        .putExtra("company", mDetailBean.getCompany())
                        .putExtra("address", mDetailBean.getAddress())
                        .putExtra("mobile", mDetailBean.getMobile())
                );
                break;
        }
    }


    /**
     * 撤销售后申请
     */
    private void repealOrder(String orderId) {
        // Posts the order id to the repeal endpoint. On success it shows the server message, posts
        // an isRepealOrder event for other subscribers and closes this screen. On failure it only
        // shows a toast, so the user stays on the page and can retry.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .post()
                .url(NetUrlUtils.ORDER_REFUND_APPLY_REPEAL);
        builder.addParam("id", "" + orderId);
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, message);
                // Posted before finish so subscribers learn of the repeal while this activity is
                // still registered.
                EventBus.getDefault().post(new MessageEvent(Const.isRepealOrder));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancel(String orderId) {
        // Posts the order id to the cancel endpoint and closes the screen on success. Unlike
        // repealOrder, it posts no EventBus event. Errors show a toast and keep the page open.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .post()
                .url(NetUrlUtils.ORDER_CANCEL);
        builder.addParam("id", "" + orderId);
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, message);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirm(String orderId) {
        // Posts the order id to the confirm-receipt endpoint and closes the screen on success.
        // Errors show a toast and keep the page open.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .post()
                .url(NetUrlUtils.ORDER_CONFIRM);
        builder.addParam("id", "" + orderId);
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, message);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 再次购买
     */
    private void purchaseAgain(String orderId) {
        // Posts the order id to the buy-again endpoint. On success it broadcasts the string
        // "purchaseAgain" on RxBus before opening MainActivity, so listeners can react by the time
        // the main screen appears, and then this screen finishes.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .post()
                .url(NetUrlUtils.ORDER_PURCHASE_AGAIN);
        builder.addParam("id", "" + orderId);
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                RxBus.getInstance().post("purchaseAgain");
                MyApplication.openActivity(mContext, MainActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.activity_refund_detail;
    }


    @Override
    protected int getStatusBarColor() {
        // Themed status bar; with needStatusBarDarkText returning false, the status bar icons stay
        // light on that colour.
        return R.color.theme;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy. Without the unregister,
        // EventBus would keep holding this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to isInputCompany events, reloading the detail without a loading dialog so newly
     * entered return information shows on this page. All other event types are ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (Const.isInputCompany == event.type) {
            getData(false);
        }
    }

}
