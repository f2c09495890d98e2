/*
 * Shows an order confirmation priced in points (积分) for the goods JSON passed in the intent, lets
 * the buyer change the quantity and the delivery address, and then creates the order. initData
 * reads the extras and calls confirmOrder, whose GET result fills the goods list, address, totals,
 * mNumber and singlePrice. After that, add/reduce work only from those two values and rewrite
 * mArray. Picking an address goes through AddressManageActivity and onActivityResult, which calls
 * exchangeAddress to ask for the freight again. Submit needs a loaded ConfirmBean and an address
 * id, confirms through IntegralOrderPopup, and then submitOrder posts mArray. An RxBus AddressBean
 * subscription, disposed in onDestroy, clears the address when the selected one is reported.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.pop.IntegralOrderPopup;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.adapter.ConfirmIntegerGoodsAdapter;
import com.ixvera.haidao.ui.home.bean.ConfirmBean;
import com.ixvera.haidao.ui.mine.activity.AddressManageActivity;
import com.ixvera.haidao.ui.mine.bean.AddressBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Call;

public class IntegralOrderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.llyt_address)
    LinearLayout llytAddress;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.llyt_discount)
    LinearLayout llytDiscount;
    @BindView(R.id.iv_use_balance)
    ImageView ivUseBalance;
    @BindView(R.id.tv_deduction_title)
    TextView tvDeductionTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_payable)
    TextView tvPayAble;
    private ConfirmIntegerGoodsAdapter mGoodsAdapter;
    /**
     * mAddressId is the id sent to the freight and create-order requests; while it is empty (or
     * null from a missing extra), submit stops with the "请选择收货地址" toast.
     */
    private String mGoodsId = "", mSpecId = "", mAddressId = "", freeMoney = "";
    /**
     * Starts from the "number" extra, default 1, and is replaced by the sum of the returned goods'
     * nums once confirmOrder succeeds.
     */
    private int mNumber = 0;
    /**
     * Points per item, set by confirmOrder from the server's prices; the add/reduce and freight
     * totals are mNumber × singlePrice.
     */
    private double singlePrice = 0;
    private AddressBean mAddressBean;
    private IntegralOrderPopup mOrderPopup;
    /**
     * Null until confirmOrder succeeds; a submit tap while it is null only retries the
     * confirmation.
     */
    private ConfirmBean mConfirmBean;
    /**
     * Holds the RxBus subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * addToFirstGoods expects this to parse as a JSON array whose first object has a "num" field.
     */
    private String mArray = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_order;
    }

    @Override
    protected void initData() {
        initTitle("提交订单");
        rlvList.setNestedScrollingEnabled(false);
        // The same JSON string is sent to the confirm, change-address and create-order requests.
        // Add/reduce change the count of its first goods together with mNumber.
        mArray = getIntent().getStringExtra("array");
        mGoodsId = getIntent().getStringExtra("goodsId");
        mSpecId = getIntent().getStringExtra("specId");
        // The default of 1 is shown only until confirmOrder overwrites mNumber with the server's
        // total.
        mNumber = getIntent().getIntExtra("number", 1);
        tvNumber.setText(mNumber + "");
        mAddressId = getIntent().getStringExtra("addressId");
        // When present, this address overrides the server's default address in confirmOrder and
        // triggers a freight query.
        mAddressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new ConfirmIntegerGoodsAdapter(mContext);
        rlvList.setAdapter(mGoodsAdapter);
        // Listens for AddressBean events on the app-wide RxBus; only an event whose id equals the
        // current mAddressId has any effect.
        RxBus.getInstance().toObservable(AddressBean.class).subscribe(new Observer<AddressBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(AddressBean bean) {
                // On a match the selection is cleared: the label goes back to the prompt, the
                // freight text is emptied and the real price falls back to the confirmed pay
                // money, so submit will ask for a new address.
                if (bean.getId().equals(mAddressId)) {
                    tvNamePhone.setText("请选择地址");
                    tvAddress.setVisibility(View.GONE);
                    mAddressId = "";
                    tvFree.setText("");
                    tvRealPrice.setText("" + mConfirmBean.getPayMoney());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The totals and the address are first filled only by this request's callback; until it
        // returns, the screen shows none of them.
        confirmOrder();

    }

    /**
     * Sum of price × num over the returned goods, for example 2 × 150.0 + 1 × 80.0 = 380.0, and
     * mNumber × singlePrice after add/reduce. It is truncated to an int for the confirmation popup.
     */
    private double totalIntegerNum;

    /**
     * 确认订单
     */
    private void confirmOrder() {
        // Each of the three callbacks below dismisses this loading dialog.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("goodsInfo", mArray);
        builder.addParam("integralOrCommon", 2);
        builder.url(NetUrlUtils.GOODS_CONFIRM_ORDER).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A null bean, for example from data that does not parse, is handled like an
                // error: the message is shown and the screen closes.
                ConfirmBean bean = JSONUtils.jsonString2Bean(data, ConfirmBean.class);
                if (bean != null) {
                    mConfirmBean = bean;
                    mGoodsAdapter.refreshList(bean.getList());
                    // An address passed in by the caller takes precedence over the server's
                    // default address; its freight is asked for once the totals below are set.
                    if (mAddressBean != null) {
                        if (!StringUtils.isEmpty(mAddressBean.getDetailedAddress())) {
                            tvNamePhone.setText(mAddressBean.getReciverName() + "   " + mAddressBean.getReciverTelephone());
                            tvAddress.setVisibility(View.VISIBLE);
                            tvAddress.setText(mAddressBean.getAreap() + mAddressBean.getAreac() + mAddressBean.getAreax() + mAddressBean.getDetailedAddress());
                        }
                        // The passed-in bean's id is used even when its detailed address is empty,
                        // in which case the label stays as it was.
                        mAddressId = mAddressBean.getId();
                    } else {
                        if (!StringUtils.isEmpty(bean.getAddressDetail())) {
                            tvNamePhone.setText(bean.getUserName() + "   " + bean.getMobile());
                            tvAddress.setVisibility(View.VISIBLE);
                            tvAddress.setText(bean.getAddressDetail() + "");
                        }
                        mAddressId = bean.getAddressId();
                    }
                    tvGoodsPrice.setText(ArithUtils.saveSecond(bean.getPayMoney()));
                    tvPayAble.setText(ArithUtils.saveSecond(bean.getPayMoney()));
                    // Sums num over the returned goods; for example, nums 2 and 1 give mNumber =
                    // 3, replacing the intent's count.
                    int num = 0;
                    for (int i = 0; i < bean.getList().size(); i++) {
                        num += bean.getList().get(i).getNum();
                    }

                    mNumber = num;
                    tvNumber.setText(mNumber + "");
                    // tvRealPrice and tvTotalPrice start at the pay money with no 积分 suffix;
                    // add/reduce and exchangeAddress later rewrite tvRealPrice from singlePrice.
                    tvRealPrice.setText("" + ArithUtils.saveSecond(bean.getPayMoney()));
                    tvTotalPrice.setText("" + ArithUtils.saveSecond(bean.getPayMoney()));
                    freeMoney = bean.getShippingMoney();
                    // Freight from the confirmation is shown as "+¥" even when it is zero; only
                    // exchangeAddress shows 包邮 for zero.
                    tvFree.setText("+¥" + ArithUtils.saveSecond(bean.getShippingMoney()));

                    totalIntegerNum = 0;
                    for (int i = 0; i < bean.getList().size(); i++) {
                        totalIntegerNum += (Double.valueOf(bean.getList().get(i).getPrice()) * bean.getList().get(i).getNum());
                    }
                    // Average points per item, for example 380.0 / 3 ≈ 126.67; add/reduce then
                    // price each unit at this average, so 4 items give 4 × 126.67 ≈ 506.67.
                    singlePrice = totalIntegerNum / mNumber;
                    // Called only after singlePrice is set, because exchangeAddress's callback
                    // recomputes the real price from it; without a passed-in address, the
                    // confirmation's freight stays.
                    if (mAddressBean != null) exchangeAddress();
                } else {
                    ToastUtils.show(mContext, msg);
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed confirmation closes the screen, while failures in submitOrder and
                // exchangeAddress only show a toast.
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
     * The reduce/add handlers change the count of the first goods in mArray, which is submitted,
     * together with the shown count and totals.
     */
    @OnClick({R.id.tv_submit, R.id.llyt_address, R.id.iv_reduce, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // No upper bound is checked here; the server learns of the change only through
                // mArray at the next request.
                mNumber = mNumber + 1;
                addToFirstGoods(1);
                // totalIntegerNum is kept in step because the confirmation popup reads it; for
                // example, 4 × 126.67 = 506.67 is shown there as 506.
                totalIntegerNum = mNumber * singlePrice;
                tvNumber.setText(mNumber + "");
                tvPayAble.setText(ArithUtils.saveSecond("" + mNumber * singlePrice));
                // This text carries the 积分 suffix and does not include the freight.
                tvRealPrice.setText(ArithUtils.saveSecond("" + mNumber * singlePrice) + "积分");
                break;
            case R.id.iv_reduce:
                // The count never drops below 1; a tap at 1 returns without touching mArray or the
                // totals.
                if (mNumber == 1) return;
                mNumber = mNumber - 1;
                addToFirstGoods(-1);
                totalIntegerNum = mNumber * singlePrice;
                tvNumber.setText(mNumber + "");
                tvPayAble.setText(ArithUtils.saveSecond("" + mNumber * singlePrice));
                tvRealPrice.setText(ArithUtils.saveSecond("" + mNumber * singlePrice) + "积分");
                break;
            case R.id.tv_submit:
                // Before the first confirmation succeeds there are no totals, so the tap only
                // retries confirmOrder and tells the user.
                if (null == mConfirmBean) {
                    confirmOrder();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                if (StringUtils.isEmpty(mAddressId)) {
                    toast("请选择收货地址");
                    return;
                }
                // A new popup is built on each tap; both callbacks dismiss it through mOrderPopup,
                // and only submit goes on to create the order.
                mOrderPopup = new IntegralOrderPopup(mContext, new IntegralOrderPopup.OnOrderCallback() {
                    @Override
                    public void submit() {
                        mOrderPopup.dismiss();
                        submitOrder();
                    }

                    @Override
                    public void cancel() {
                        mOrderPopup.dismiss();
                    }
                });
                // The int cast drops the fraction, for example 380.0 → "380" and 506.67 → "506".
                mOrderPopup.setPrice("" + (int) (totalIntegerNum));
                mOrderPopup.showAtLocation(tvAddress, Gravity.CENTER, 0, 0);
                break;
            case R.id.llyt_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("select", true);
                // Request code 101 must match the check in onActivityResult.
                MyApplication.openActivityForResult(mContext, AddressManageActivity.class, bundle, 101);
                break;
            default:
                break;
        }
    }

    /**
     * Changes the count of the first goods in mArray by delta; the count stays a string, as sent.
     */
    private void addToFirstGoods(int delta) {
        // Element 0 is read without a check, so mArray must be a non-empty array; for example,
        // [{"num":"2"}] with delta 1 becomes [{"num":"3"}].
        JSONArray array = JSON.parseArray(mArray);
        array.getJSONObject(0).put("num", array.getJSONObject(0).getIntValue("num") + delta + "");
        mArray = array.toJSONString();
    }

    /**
     * Posts the buyer message, the chosen address id and the goods JSON. On success the
     * goods detail screen is closed as well, so back navigation does not return to it.
     */
    private void submitOrder() {
        // The trimmed message is sent even when it is empty.
        String explain = edtExplain.getText().toString().trim();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INTEGRAL_CREATE_ORDER).post()
                .addParam("buyerMessage", explain + "")
                .addParam("addressId", mAddressId + "")
                .addParam("goodsInfo", mArray)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // An empty reply still counts as success and opens the success screen with no id
                // in the bundle.
                if (StringUtils.isEmpty(data)) {
                    Bundle bundle = new Bundle();
                    AppManager.getInstance().finishActivity(GoodsDetailActivity.class);
                    MyApplication.openActivity(mContext, PaySuccessActivity.class, bundle);
                    finish();
                } else {
                    AppManager.getInstance().finishActivity(GoodsDetailActivity.class);
                    if (Double.parseDouble("0") == 0) {
                        Bundle bundle = new Bundle();
                        // The returned data is passed on as the order "id".
                        bundle.putString("id", "" + data);
                        MyApplication.openActivity(mContext, PaySuccessActivity.class, bundle);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", "" + data);
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(mContext, PlayMoneyActivity.class, bundle);
                        finish();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the screen stays open, so the user can tap submit again.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's RESULT_OK is handled; a cancelled pick keeps the current
        // address.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (null != data) {
                // The picked address arrives under the "bean" extra.
                AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
                tvAddress.setText(bean.getAreap() + bean.getAreac() + bean.getAreax() + bean.getDetailedAddress());
                tvNamePhone.setText(bean.getReciverName() + "  " + bean.getReciverTelephone());
                tvAddress.setVisibility(View.VISIBLE);
                // The freight depends on the address, so it is asked for again.
                mAddressId = bean.getId();
                exchangeAddress();
            }

        }
    }

    /**
     * 切换地址更改运费
     */
    private void exchangeAddress() {
        // The loading dialog covers the freight request and is dismissed in every callback.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GOODS_CHANGE_ADDRESS).get().addParam("addressId", mAddressId + "").addParam("goodsInfo", mArray + "").build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // An empty reply leaves the freight text as it was.
                        if (StringUtils.isEmpty(data)) return;
                        // The reply is read as the freight amount: zero shows 包邮; otherwise, for
                        // example, "12" shows "+¥" followed by ArithUtils.saveSecond("12").
                        if (Double.parseDouble(data) == 0) {
                            tvFree.setText("包邮");
                        } else {
                            tvFree.setText("+¥" + ArithUtils.saveSecond(data));
                        }
                        // The real price is shown again from mNumber × singlePrice with 积分,
                        // without the freight; for example, 3 × 126.666… = 380.0 before
                        // formatting.
                        tvRealPrice.setText(ArithUtils.saveSecond("" + mNumber * singlePrice) + "积分");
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
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the RxBus subscription, so later address events no longer touch this
        // screen's views.
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
