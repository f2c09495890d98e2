/*
 * Shows one order fetched from the server by the id passed in the intent, fills the page, and sets
 * the status text, countdown row and action buttons according to the order status. getData loads
 * the order into mDetailBean and rebuilds the screen. onViewClicked then picks an action by
 * comparing the buttons' current text with the exact labels getData assigned. It confirms cancel,
 * confirm-receipt and buy-again in a dialog before calling the matching POST method, and opens
 * payment, evaluation or logistics screens. The activity is registered on EventBus between
 * onCreate and onDestroy, so refund, payment and evaluation events trigger a fresh getData.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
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
import com.ixvera.haidao.pop.adapter.TeamHeaderAdapter;
import com.ixvera.haidao.ui.mine.adapter.OrderGoodsAdapter;
import com.ixvera.haidao.ui.mine.bean.OrderDetailBean;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.utils.TimerUtil;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * State shared by the methods: mId identifies the order in every request and every screen opened
 * from here. mDetailBean holds the last parsed response. mTimerUtil drives the unpaid countdown.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.llyt_surplus_time)
    LinearLayout llytSurplusTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_team_member)
    TextView tvTeamMember;
    @BindView(R.id.rlv_member)
    CustomRecyclerView rlvMember;
    @BindView(R.id.rlv_goods)
    CustomRecyclerView rlvGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_free_num)
    TextView tvFreeNum;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_order_address)
    ImageView ivOrderAddress;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.llyt_free_num)
    LinearLayout llytFreeNum;
    @BindView(R.id.llyt_order_time)
    LinearLayout llytOrderTime;
    @BindView(R.id.llyt_pay_type)
    LinearLayout llytPayType;
    @BindView(R.id.llyt_free)
    LinearLayout llytFree;
    @BindView(R.id.llyt_team)
    LinearLayout llytTeam;
    /**
     * Stays null until a load succeeds and parses; the pay-button branch of onViewClicked checks
     * it before reading any order data.
     */
    private OrderDetailBean mDetailBean;
    /**
     * Replaced on each successful reload and cancelled in onDestroy, so at most one countdown
     * keeps writing into tvSurplus.
     */
    private TimerUtil mTimerUtil;

    private OrderGoodsAdapter mGoodsAdapter;
    private TeamHeaderAdapter mHeaderAdapter;

    /**
     * Overwritten in initData with the "id" extra, then sent unchanged as the "id" or "orderId"
     * parameter by every request and bundle in this class.
     */
    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; every view access below
        // relies on this binding.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive refresh events; the matching unregister in
        // onDestroy stops delivery to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown would otherwise keep ticking and updating tvSurplus after the screen is
        // gone.
        if (mTimerUtil != null) {
            mTimerUtil.cancel();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void initData() {
        // The order id comes only from the launching intent; getData and all button actions reuse
        // it.
        mId = getIntent().getStringExtra("id");
        // Vertical scrolling is turned off on this list, so the goods list does not scroll on its
        // own inside the page.
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGoodsAdapter = new OrderGoodsAdapter(mContext);
        rlvGoods.setAdapter(mGoodsAdapter);

        // Team members are laid out as a single horizontal row.
        rlvMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mHeaderAdapter = new TeamHeaderAdapter(mContext);
        rlvMember.setAdapter(mHeaderAdapter);
        // First load; later reloads come from onMessageEvent or from a pay tap while no order is
        // loaded.
        getData();
    }

    private void getData() {
        // The loading dialog shown here is dismissed at the top of each of the three callbacks, so
        // it closes on success, server error and network failure alike.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAIL)
                .addParam("id", mId + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // If parsing yields null, nothing below runs and the screen keeps its
                        // previous content, with the dialog already dismissed.
                        mDetailBean = JSONUtils.jsonString2Bean(data, OrderDetailBean.class);
                        if (mDetailBean != null) {
                            // An empty order type is treated as "0". For example, "" gives product
                            // type 0 and "2" gives 2. The type must be set before refreshList so
                            // the adapter binds rows with it.
                            mGoodsAdapter.setProductType(Integer.valueOf(TextUtils.isEmpty(mDetailBean.getOrderType()) ? "0" : mDetailBean.getOrderType()));
                            mGoodsAdapter.refreshList(mDetailBean.getOrderGoodsDetailsVOList());
                            // An order whose goods list comes back empty is treated as fully
                            // returned. finish() only schedules closing, so the view filling below
                            // still runs.
                            if (mGoodsAdapter.getItemCount() == 0) {
                                // 该订单已被退货
                                toast("该订单已被退货");
                                finish();
                            }
                            tvAddress.setText(mDetailBean.getAddressDetail() + "");
                            // The receiver name and mobile share one line, separated by three
                            // spaces.
                            tvNamePhone.setText("收货人：" + mDetailBean.getReceiverName() + "   " + mDetailBean.getReceiverMobile());
                            tvOrderNum.setText(mDetailBean.getOrderNo() + "");
                            tvOrderTime.setText(mDetailBean.getOrderTime() + "");
                            // Payment codes map as follows: 2 is Alipay, 3 is WeChat, 1 is points
                            // and 4 is cash on delivery. Any other code leaves the previous text
                            // in tvPayType.
                            if ("2".equals(mDetailBean.getPaymentType())) {
                                tvPayType.setText("支付宝");
                            } else if ("3".equals(mDetailBean.getPaymentType())) {
                                tvPayType.setText("微信");
                            } else if ("1".equals(mDetailBean.getPaymentType())) {
                                tvPayType.setText("积分");
                            } else if ("4".equals(mDetailBean.getPaymentType())) {
                                tvPayType.setText("货到付款");
                            }
                            // Each amount passes through ArithUtils.saveSecond before the ¥ prefix
                            // is added.
                            tvDiscountPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getCouponMoney()));
                            tvGoodsPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getGoodsMoney()));
                            tvRealPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getPayMoney()));
                            tvExplain.setText(mDetailBean.getSellerMemo() + "");
                            tvFree.setText("¥" + ArithUtils.saveSecond(mDetailBean.getShippingMoney()));
                            tvFreeNum.setText(mDetailBean.getShippingNumber() + "");
                            // A non-empty member list marks a group-buy order, and only then are
                            // the team row, avatar list and member label shown.
                            if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                                // 拼团
                                mHeaderAdapter.refreshList(mDetailBean.getList());
                                llytTeam.setVisibility(View.VISIBLE);
                                rlvMember.setVisibility(View.VISIBLE);
                                tvTeamMember.setVisibility(View.VISIBLE);
                            } else {
                                llytTeam.setVisibility(View.GONE);
                                rlvMember.setVisibility(View.GONE);
                                tvTeamMember.setVisibility(View.GONE);
                            }


                            // A reload replaces the countdown, so the previous one is stopped.
                            if (mTimerUtil != null) {
                                mTimerUtil.cancel();
                            }
                            try {
                                if (!StringUtils.isEmpty(mDetailBean.getCreateTime())) {
                                    long time = DateUtils.getTime(DateUtils.YmdHmsToDate(mDetailBean.getCreateTime()));
                                    long remaining = time - System.currentTimeMillis();

                                    TimerUtil.millisInFuture = remaining;
                                    mTimerUtil = new TimerUtil(tvSurplus);
                                    mTimerUtil.halfHourTimers();
                                    LogUtils.e("TAG", "SSSSSS=" + remaining);
                                } else {
                                    // An empty createTime hides the row here. The status switch
                                    // below still sets its visibility again for every status from
                                    // 0 to 5, so for status 1 it becomes visible anyway.
                                    llytSurplusTime.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The status must be numeric text. Values outside 0 to 5 match no
                            // case, so the buttons and rows keep whatever state they had before.
                            switch (Integer.parseInt(mDetailBean.getOrderStatus())) {
                                // Cancelled order: most detail rows are hidden. Buy-again is
                                // offered only when the order type is "0"; for other types the
                                // whole bottom bar is hidden.
                                case 0:
                                    // 已关闭
                                    tvStatus.setText("已取消");
                                    // "重新购买"
                                    if ("0".equals(mDetailBean.getOrderType()))
                                    {
                                        tvPay.setVisibility(View.VISIBLE);
                                        tvPay.setText("再次购买");
                                        llytBottom.setVisibility(View.VISIBLE);
                                    } else {
                                        tvPay.setVisibility(View.GONE);
                                        llytBottom.setVisibility(View.GONE);
                                    }
                                    tvCancel.setVisibility(View.GONE);
                                    // 隐藏 倒计时
                                    llytSurplusTime.setVisibility(View.GONE);
                                    // 隐藏 运费件数
                                    llytFreeNum.setVisibility(View.GONE);
                                    // 订单时间
                                    llytOrderTime.setVisibility(View.GONE);
                                    // 支付方式
                                    llytPayType.setVisibility(View.GONE);
                                    // 运费
                                    llytFree.setVisibility(View.GONE);
                                    break;
                                // Unpaid order: "付款" and "取消订单" become the button labels that
                                // onViewClicked matches to open payment or cancel. The payment
                                // type row is hidden because nothing has been paid yet.
                                case 1:
                                    // 等待付款
                                    tvStatus.setText("等待付款");
                                    // "付款","取消订单"
                                    tvPay.setVisibility(View.VISIBLE);
                                    tvPay.setText("付款");
                                    tvCancel.setText("取消订单");
                                    tvCancel.setVisibility(View.VISIBLE);
                                    // 显示 倒计时
                                    llytSurplusTime.setVisibility(View.VISIBLE);
                                    // 订单时间
                                    llytOrderTime.setVisibility(View.VISIBLE);
                                    // 支付方式
                                    llytPayType.setVisibility(View.GONE);
                                    // 运费
                                    llytFree.setVisibility(View.VISIBLE);
                                    // 隐藏 运费件数
                                    llytFreeNum.setVisibility(View.GONE);
                                    break;
                                // Awaiting shipment: the bottom bar is hidden and refunds are
                                // offered per goods row through the adapter instead. tvCancel is
                                // not touched in this case.
                                case 2:
                                    // 等待发货
                                    tvStatus.setText("等待发货");
                                    // "申请退款"
                                    tvPay.setVisibility(View.GONE);
                                    mGoodsAdapter.setShowRefund(true);
                                    // 隐藏 倒计时
                                    llytSurplusTime.setVisibility(View.GONE);
                                    llytBottom.setVisibility(View.GONE);
                                    //  隐藏 运费件数
                                    llytFreeNum.setVisibility(View.GONE);
                                    // 展示 订单时间
                                    llytOrderTime.setVisibility(View.VISIBLE);
                                    // 展示 支付方式
                                    llytPayType.setVisibility(View.VISIBLE);
                                    // 运费
                                    llytFree.setVisibility(View.VISIBLE);
                                    break;
                                // Shipped order: "确认收货" and "查看物流" route taps to the confirm
                                // request and the logistics screen. The shipment count row becomes
                                // visible.
                                case 3:
                                    // 等待收货
                                    tvStatus.setText("等待收货");
                                    // "查看物流","确认收货"
                                    tvPay.setVisibility(View.VISIBLE);
                                    tvPay.setText("确认收货");
                                    tvCancel.setText("查看物流");
                                    tvCancel.setVisibility(View.VISIBLE);
                                    mGoodsAdapter.setShowRefund(true);
                                    // 隐藏 倒计时
                                    llytSurplusTime.setVisibility(View.GONE);
                                    llytBottom.setVisibility(View.VISIBLE);
                                    //  显示 运费件数
                                    llytFreeNum.setVisibility(View.VISIBLE);
                                    // 展示 订单时间
                                    llytOrderTime.setVisibility(View.VISIBLE);
                                    // 展示 支付方式
                                    llytPayType.setVisibility(View.VISIBLE);
                                    // 运费
                                    llytFree.setVisibility(View.VISIBLE);
                                    break;
                                // Awaiting review: the pay button becomes "评价", which opens the
                                // evaluation screen with the goods list. The adapter is redrawn
                                // explicitly after enabling refund display.
                                case 4:
                                    // 等待评价
                                    tvStatus.setText("等待评价");
                                    // "评价"
                                    tvPay.setVisibility(View.VISIBLE);
                                    tvPay.setText("评价");
                                    tvCancel.setVisibility(View.GONE);
                                    mGoodsAdapter.setShowRefund(true);
                                    mGoodsAdapter.notifyDataSetChanged();
                                    // 隐藏 倒计时
                                    llytSurplusTime.setVisibility(View.GONE);
                                    llytBottom.setVisibility(View.VISIBLE);
                                    //  显示 运费件数
                                    llytFreeNum.setVisibility(View.VISIBLE);
                                    // 展示 订单时间
                                    llytOrderTime.setVisibility(View.VISIBLE);
                                    // 展示 支付方式
                                    llytPayType.setVisibility(View.VISIBLE);
                                    // 运费
                                    llytFree.setVisibility(View.VISIBLE);

                                    break;
                                // Completed order: the buttons follow the same order-type rule as
                                // the cancelled case, but the detail rows stay visible.
                                case 5:
                                    // 已完成
                                    tvStatus.setText("已完成");
                                    // "重新购买"
                                    if ("0".equals(mDetailBean.getOrderType()))
                                    {
                                        tvPay.setVisibility(View.VISIBLE);
                                        tvPay.setText("再次购买");
                                        llytBottom.setVisibility(View.VISIBLE);
                                    } else {
                                        tvPay.setVisibility(View.GONE);
                                        llytBottom.setVisibility(View.GONE);
                                    }
                                    tvCancel.setVisibility(View.GONE);
                                    // 隐藏 倒计时
                                    llytSurplusTime.setVisibility(View.GONE);
                                    llytFreeNum.setVisibility(View.VISIBLE);
                                    // 订单时间
                                    llytOrderTime.setVisibility(View.VISIBLE);
                                    // 支付方式
                                    llytPayType.setVisibility(View.VISIBLE);
                                    // 运费
                                    llytFree.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }

                    // A server-reported error or a network failure closes the page after the
                    // toast, since there is no order to show.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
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

    /**
     * Both buttons dispatch on their displayed text, so these literals must exactly match the
     * labels set in getData's status switch. A tap whose text matches no branch does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                // Cancelling needs confirmation. The OK listener returns false so the dialog is
                // not kept open after cancel(mId) starts.
                if ("取消订单".equals(tvCancel.getText().toString().trim())) {
                    // 取消订单
                    MessageDialog.show("温馨提示", "您确定取消订单吗？", "确定", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener(
                                    (baseDialog, v) -> {
                                        cancel(mId);
                                        return false;
                                    }).show();

                } else if ("退货".equals(tvCancel.getText().toString().trim())) {
                    bundle.putString("id", mId + "");
                    MyApplication.openActivity(mContext, ApplyRefundActivity.class, bundle);
                } else if ("查看物流".equals(tvCancel.getText().toString().trim())) {
                    bundle.putString("id", mId + "");
                    MyApplication.openActivity(mContext, LogisticsActivity.class, bundle);
                }
                break;
            case R.id.tv_pay:
                // With no order loaded yet, a pay tap starts a reload and tells the user to retry
                // instead of acting on missing data.
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                if ("付款".equals(tvPay.getText().toString().trim())) {
                    bundle.putString("orderId", mId + "");
                    // Order type "2" adds type 1 to the payment screen's bundle; other types send
                    // only the order id.
                    if ("2".equals(mDetailBean.getOrderType())) {
                        bundle.putInt("type", 1);
                    }
                    MyApplication.openActivity(mContext, PlayMoneyActivity.class, bundle);
                } else if ("评价".equals(tvPay.getText().toString().trim())) {
                    bundle.putString("id", mId + "");
                    // The goods list is passed to the evaluation screen as a JSON string under
                    // "bean", together with the order id.
                    bundle.putString("bean", JSONUtils.toJsonString(mDetailBean.getOrderGoodsDetailsVOList()) + "");
                    MyApplication.openActivity(mContext, EvaluateOrderActivity.class, bundle);

                } else if ("再次购买".equals(tvPay.getText().toString().trim())) {
                    // Buy-again also needs confirmation and runs purchaseAgain only after OK is
                    // tapped.
                    MessageDialog.show("温馨提示", "您确定再次购买吗？", "确定", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener(
                                    (baseDialog, v) -> {
                                        purchaseAgain(mId);
                                        return false;
                                    }).show();
                } else if ("确认收货".equals(tvPay.getText().toString().trim())) {
                    MessageDialog.show("温馨提示", "您确定收货吗？", "确定", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener(
                                    (baseDialog, v) -> {
                                        confirm(mId);
                                        return false;
                                    }).show();
                }
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancel(String id) {
        // POSTs the order id to cancel it. On success the server message is shown and the page
        // closes; on failure the page stays open so the user can retry.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_CANCEL);
        builder.addParam("id", id + "");
        builder.build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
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
    private void confirm(String id) {
        // POSTs the order id to confirm receipt. On success it opens the evaluation screen
        // directly with the same goods JSON as the "评价" button. This page is not finished and is
        // not reloaded here.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_CONFIRM);
        builder.addParam("id", id + "");
        builder.build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // mDetailBean is read here because a confirm button only exists after a successful
                // load filled it.
                ToastUtils.show(mContext, msg);
                Bundle bundle = new Bundle();
                bundle.putString("id", mId + "");
                bundle.putString("bean", JSONUtils.toJsonString(mDetailBean.getOrderGoodsDetailsVOList()) + "");
                MyApplication.openActivity(mContext, EvaluateOrderActivity.class, bundle);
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
    private void purchaseAgain(String id) {
        // POSTs the order id to re-create its goods. On success it broadcasts the "purchaseAgain"
        // string on RxBus, opens MainActivity and closes this page.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().post().url(NetUrlUtils.ORDER_PURCHASE_AGAIN);
        builder.addParam("id", id + "");
        builder.build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The RxBus post happens before MainActivity is opened, so listeners of that
                // string are notified first.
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

    // 刷新事件
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.type == Const.isRefundSubmit) {
            getData();
        }

        if (event.type == Const.isPayOrder) {
            getData();
        }
        if (event.type == Const.isOrderEvaluate) {
            getData();
        }
    }


}
