/*
 * Runs the order confirmation screen: it loads an order summary, lets the user pick an address and
 * a coupon, shows the resulting prices and submits the order. initData reads either single-item
 * extras or cart ids from the intent, then confirmOrder fills mConfirmBean, the item list, the
 * address and the price labels. Address and coupon choices come back through onActivityResult with
 * request codes 101 and 102; an address change refetches shipping through exchangeAddress, and
 * countPrice rebuilds the real price from mConfirmBean and mDiscountPrice. createOrder picks an
 * endpoint by entry type, goods type and mAlone, then opens the payment or success screen. For
 * flash-sale goods whose creation returns no data, seckillGoods polls a result endpoint until it
 * settles or onDestroy sets mReturnService to 2.
 */
package com.ixvera.haidao.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixvera.haidao.ui.home.adapter.ConfirmGoodsAdapter;
import com.ixvera.haidao.ui.home.bean.ConfirmBean;
import com.ixvera.haidao.ui.home.bean.DiscountBean;
import com.ixvera.haidao.ui.mine.activity.AddressManageActivity;
import com.ixvera.haidao.ui.mine.bean.AddressBean;
import com.ixvera.haidao.ui.shop.activity.PaySuccessActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.utils.BigDecimalUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.tv_deduction_title)
    TextView tvDeductionTitle;
    @BindView(R.id.iv_use_balance)
    ImageView ivUseBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.llyt_address)
    LinearLayout llytAddress;
    @BindView(R.id.llyt_discount)
    LinearLayout llytDiscount;
    /**
     * Read only in single-item mode and sent only by seckillGoods when it polls the flash-sale
     * result.
     */
    private String mGoodsId = "";
    private String mSpecId = "";//规格id
    private int mNumber = 0;//商品数量
    private String mAddressId = "";
    private String mCarId = "";
    private int mJumpType = 0;//0普通进入 1购物车进入
    //商品类型
    private int mGoodsType = 0;//0普通商品 1秒杀商品 5拼团商品
    private int mAlone = 1;//1单独购买 2开团 3参团
    /**
     * Null until confirmOrder succeeds. countPrice, the coupon preview, the RxBus handler and
     * exchangeAddress all read it, and only the discount click checks it for null first.
     */
    private ConfirmBean mConfirmBean;
    /**
     * Holds the RxBus subscription made in initData so that onDestroy can end it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AddressBean mAddressBean;
    /**
     * Is 1 while the screen is alive and is set to 2 in onDestroy. seckillGoods returns early at
     * 2, and the value is sent as the handler's message what, which the handler acts on only when
     * it is 1.
     */
    private int mReturnService = 1;

    /**
     * Goods info string from the extras, sent as goodsInfo to the confirm, change-address and
     * create-order requests in single-item mode.
     */
    private String mArray = "";
    private String mPartsArray = "";

    /**
     * Sent as couponId when the order is created; an empty string is sent when no coupon is
     * chosen.
     */
    private String mDiscountId = "";//优惠券id
    /**
     * Subtracted from goods plus shipping in countPrice; it is set to "0" when the coupon result
     * comes back empty.
     */
    private String mDiscountPrice = "";//优惠的价格
    private ConfirmGoodsAdapter mGoodsAdapter;

    /**
     * Sent as teamFoundId only when mAlone is 3.
     */
    private String mTeamId = "";//拼团id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        initTitle("提交订单");
        rlvList.setNestedScrollingEnabled(false);
        // A type of 0 takes the single-item extras; any other value takes the cart path, which
        // reads only carId.
        mJumpType = getIntent().getIntExtra("type", 0);
        if (mJumpType == 0) {
            mGoodsId = getIntent().getStringExtra("goodsId");
            mArray = getIntent().getStringExtra("array");
            mPartsArray = getIntent().getStringExtra("partsArray");
            mTeamId = getIntent().getStringExtra("teamId");
            mSpecId = getIntent().getStringExtra("specId");
            // Defaults to 1 when the extra is missing.
            mNumber = getIntent().getIntExtra("number", 1);
            mAlone = getIntent().getIntExtra("alone", 1);
            mGoodsType = getIntent().getIntExtra("goodsType", 0);

            // When addressBean is passed, confirmOrder shows it instead of the server default and
            // refetches shipping for it.
            mAddressId = getIntent().getStringExtra("addressId");
            mAddressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");

        } else {
            mCarId = getIntent().getStringExtra("carId");
        }
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new ConfirmGoodsAdapter(mContext);
        rlvList.setAdapter(mGoodsAdapter);
        // Listens for AddressBean events for the life of the screen; the Disposable is added to
        // mCompositeDisposable so onDestroy can stop it.
        RxBus.getInstance().toObservable(AddressBean.class).subscribe(new Observer<AddressBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(AddressBean bean) {
                // Acts only when the event's id equals the address currently chosen. The address
                // is then cleared, so createOrder refuses to submit until a new one is picked.
                if (bean.getId().equals(mAddressId)) {
                    tvNamePhone.setText("请选择地址");
                    tvAddress.setVisibility(View.GONE);
                    mAddressId = "";
                    tvFree.setText("");
                    // Shipping is dropped from the shown price here: payMoney minus the discount,
                    // with no shipping added.
                    tvRealPrice.setText("¥" + ArithUtils.sub(mConfirmBean.getPayMoney(), mDiscountPrice));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Called last so that the adapter and the RxBus subscription exist before the response
        // arrives.
        confirmOrder();
    }

    /**
     * 确认订单信息
     */
    private void confirmOrder() {
        // The loading dialog is dismissed in each of the three callbacks below.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (mJumpType == 0) {
            builder.addParam("goodsInfo", mArray);
            if (mGoodsType == 5) {
                // mAlone 1 sends 1, while 2 and 3 both send "2". For example, joining a group (3)
                // sends the same flag as starting one (2).
                builder.addParam("teamSingleFlg", mAlone == 3 ? "2" : mAlone);
            }
        } else {
            // Cart entry sends only the cart ids; goodsInfo is not sent on this path.
            builder.addParam("cartIds", "" + mCarId);
        }
        builder.url(NetUrlUtils.GOODS_CONFIRM_ORDER)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A response that does not parse into a ConfirmBean shows the server
                        // message and closes the screen, as the error and failure callbacks also
                        // do.
                        ConfirmBean bean = JSONUtils.jsonString2Bean(data, ConfirmBean.class);
                        if (bean != null) {
                            mConfirmBean = bean;
                            mGoodsAdapter.refreshList(bean.getList());
                            // An address passed in the intent takes precedence over the server's
                            // default address. Only the passed one triggers exchangeAddress,
                            // because its shipping may differ from the summary's.
                            if (mAddressBean != null) {
                                // Name and address are shown only when a detailed address exists,
                                // but the id is stored either way.
                                if (!StringUtils.isEmpty(mAddressBean.getDetailedAddress())) {
                                    tvNamePhone.setText(mAddressBean.getReciverName() + "   " + mAddressBean.getReciverTelephone());
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvAddress.setText(mAddressBean.getAreap() + mAddressBean.getAreac() + mAddressBean.getAreax() + mAddressBean.getDetailedAddress());
                                }
                                mAddressId = mAddressBean.getId();
                                exchangeAddress();
                            } else {
                                if (!StringUtils.isEmpty(bean.getAddressDetail())) {
                                    tvNamePhone.setText(bean.getUserName() + "   " + bean.getMobile());
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvAddress.setText("" + bean.getAddressDetail());
                                }
                                mAddressId = bean.getAddressId();
                            }
                            tvGoodsPrice.setText("¥" + ArithUtils.saveSecond(bean.getPayMoney()));
                            // The real price starts as pay money plus shipping with no discount;
                            // the total label shows pay money alone.
                            tvRealPrice.setText("¥" + ArithUtils.add(bean.getPayMoney(), bean.getShippingMoney()));
                            tvTotalPrice.setText("¥" + ArithUtils.saveSecond(bean.getPayMoney()));
                            tvFree.setText("¥" + ArithUtils.saveSecond(bean.getShippingMoney()));
                            // Only the value "1" offers coupon selection; an empty or any other
                            // value shows the no-coupon hint.
                            if (!TextUtils.isEmpty(bean.getHasCoupon())) {
                                if ("1".equals(bean.getHasCoupon())) {
                                    tvDiscount.setHint("请选择优惠券");
                                } else {
                                    tvDiscount.setHint("暂无优惠券");
                                }
                            } else {
                                tvDiscount.setHint("暂无优惠券");
                            }
                        } else {
                            ToastUtils.show(mContext, msg);
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(mContext, message);
                        } else {
                            ToastUtils.show(mContext, "商品信息有误");
                        }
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

    @OnClick({R.id.llyt_address, R.id.tv_submit, R.id.llyt_discount})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llyt_address:
                bundle.putBoolean("select", true);
                // Request code 101 is matched in onActivityResult to apply the chosen address.
                MyApplication.openActivityForResult(mContext, AddressManageActivity.class, bundle, 101);
                break;
            case R.id.llyt_discount:
                // If the summary has not loaded, this click retries confirmOrder instead of
                // opening coupon selection.
                if (mConfirmBean == null) {
                    confirmOrder();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                JSONArray array = new JSONArray();
                // Each line item becomes one object with goodsId, num and skuId, so the coupon
                // screen can judge which coupons apply.
                for (int i = 0; i < mConfirmBean.getList().size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("goodsId", mConfirmBean.getList().get(i).getGoodsId());
                        object.put("num", mConfirmBean.getList().get(i).getNum());
                        object.put("skuId", mConfirmBean.getList().get(i).getSkuId());
                        array.put(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bundle.putString("ids", "" + array);
                bundle.putString("discountId", "" + mDiscountId);
                // The goods price passed here is payMoney only, without shipping.
                bundle.putString("goodsPrice", "" + mConfirmBean.getPayMoney());
                // Request code 102 is matched in onActivityResult to apply the chosen coupon.
                MyApplication.openActivityForResult(mContext, SelectDiscountActivity.class, bundle, 102);
                break;
            case R.id.tv_submit:
                createOrder();
                break;
        }

    }

    /**
     * 获取订单号
     */
    private void createOrder() {

        // An order is never requested without an address id, including after the RxBus handler has
        // cleared it.
        if (StringUtils.isEmpty(mAddressId)) {
            ToastUtils.show(mContext, "请选择收货地址");
            return;
        }
        String buyerMessage = edtExplain.getText().toString().trim();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Single-item entry picks the endpoint by goods type; cart entry always uses the cart
        // endpoint with cartIds.
        if (mJumpType == 0) {
            if (mGoodsType == 1) {//秒杀生成订单
                builder.url(NetUrlUtils.SECKILL_CREATE_ORDER).post();
                builder.addParam("goodsInfo", "" + mArray);
            } else if (mGoodsType == 5 && mAlone != 1) {//团购
                builder.url(NetUrlUtils.GOODS_TEAM_CREATE_ORDER).post();
                if (mAlone == 3) {
                    builder.addParam("teamFoundId", "" + mTeamId);
                }
                builder.addParam("goodsInfo", "" + mArray);
            } else {
                builder.url(NetUrlUtils.GOODS_PURCHASE_CREATE).get();
                builder.addParam("goodsInfo", "" + mArray);
            }
        } else {
            builder.post()
                    .url(NetUrlUtils.GOODS_CAR_CREATE_ORDER)
                    .addParam("cartIds", "" + mCarId);
        }
        // Buyer message, address id and coupon id are added on every path, whichever endpoint was
        // chosen above.
        builder.post()
                .addParam("buyerMessage", "" + buyerMessage)
                .addParam("addressId", "" + mAddressId)
                .addParam("couponId", "" + mDiscountId)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Empty data for flash-sale goods starts polling for the result; for other
                        // goods only the message is shown and the screen stays open.
                        if (StringUtils.isEmpty(data)) {
                            if (mGoodsType == 1) {
                                seckillGoods();
                            } else {
                                ToastUtils.show(mContext, msg);
                            }
                            return;
                        }
                        String price = JSONUtils.getNoteJson(data, "payMoney");
                        JSONUtils.getNoteJson(data, "orderNo");
                        String orderId = JSONUtils.getNoteJson(data, "orderId");
                        // Closes the goods detail screen so that back navigation after payment
                        // skips it.
                        AppManager.getInstance().finishActivity(GoodsDetailActivity.class);

                        // A pay amount that parses to zero, such as "0.00", goes straight to the
                        // success screen under the key "id". Any other amount opens payment under
                        // "orderId".
                        if (Double.parseDouble(price) == 0){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + orderId);
                            MyApplication.openActivity(mContext, PaySuccessActivity.class,bundle);
                            finish();
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", "" + orderId);
                            MyApplication.openActivity(mContext, PlayMoneyActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(mContext, message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 定时器检测秒杀订单
     */
    private void seckillGoods() {
        StyledDialogUtils.getInstance().loading(mContext);
        // Uses enqueueNoloading so that this method controls the loading dialog itself, keeping it
        // up while polling continues.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.SECKILL_IS_SUCCESS)
                .addParam("goodsId", "" + mGoodsId)
                .post()
                .build()
                .enqueueNoloading(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Empty data re-sends the request at once, with no delay, as long as the
                        // goods type is flash sale.
                        if (StringUtils.isEmpty(data)) {
                            if (mGoodsType == 1) {
                                seckillGoods();
                            }
                            return;
                        } else {
                            // Stops handling replies once onDestroy has set the value to 2.
                            if (mReturnService == 2) {
                                return;
                            }
                            String status = JSONUtils.getNoteJson(data, "status");
                            // Status "0" only dismisses the dialog and ends polling. "1" opens
                            // payment with the returned orderId. "2" keeps the dialog up and asks
                            // the handler to poll again.
                            if ("0".equals(status)) {
                                StyledDialogUtils.getInstance().dismissLoading();
                            } else if ("1".equals(status)) {
                                StyledDialogUtils.getInstance().dismissLoading();
                                String orderId = JSONUtils.getNoteJson(data, "orderId");
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", "" + orderId);
                                MyApplication.openActivity(mContext, PlayMoneyActivity.class, bundle);
                                finish();
                            } else if ("2".equals(status)) {
                                StyledDialogUtils.getInstance().loading(mContext);
                                mHandler.sendEmptyMessage(mReturnService);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * On what 1, it starts a thread that sleeps 5000 ms and then calls seckillGoods. Each status
     * "2" reply therefore yields one more request about 5 seconds later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(5000);
                            seckillGoods();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen address replaces the shown one and its id is stored; exchangeAddress then
        // refetches shipping for it.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
                tvAddress.setText(bean.getAreap() + bean.getAreac() + bean.getAreax() + bean.getDetailedAddress());
                tvNamePhone.setText(bean.getReciverName() + "  " + bean.getReciverTelephone());
                tvAddress.setVisibility(View.VISIBLE);
                mAddressId = bean.getId();
                exchangeAddress();
            }
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            if (data != null) {
                DiscountBean bean = (DiscountBean) data.getSerializableExtra("bean");

                // A null coupon clears the discount, so the next price computation subtracts "0".
                if (bean != null) {
                    tvDiscount.setText("" + bean.getCouponName());
                    tvDiscountPrice.setText("-¥" + bean.getMoney());
                    mDiscountPrice = bean.getMoney();
                    mDiscountId = bean.getCouponId();
                    // This is a floored preview: when the coupon is worth at least goods plus
                    // shipping, 0 is shown instead of a negative value. countPrice below then
                    // recomputes the label the same way.
                    String goodsMoney = ArithUtils.add(mConfirmBean.getPayMoney(), mConfirmBean.getShippingMoney());
                    int compare = BigDecimalUtils.compare(goodsMoney, bean.getMoney());
                    tvRealPrice.setText("¥" + (compare > 0 ? ArithUtils.sub(goodsMoney, bean.getMoney()) : "0"));
                } else {
                    mDiscountPrice = "0";
                    tvDiscount.setText("");
                    tvDiscountPrice.setText("");
                    mDiscountId = "";
                }
            }
            // Runs after both branches, so the label is rebuilt from the stored shipping and
            // discount whether a coupon was chosen or cleared.
            countPrice();
        }
    }

    /**
     * Real price = goods + shipping - discount, kept to two decimals and never below 0. For
     * example, 100 + 10 - 20 = 90.00. It needs mConfirmBean to be loaded.
     */
    private void countPrice() {
        // Uses the shipping stored in mConfirmBean, which exchangeAddress updates after each
        // address change.
        String goodsMoney = ArithUtils.add(mConfirmBean.getPayMoney(), mConfirmBean.getShippingMoney());
        String money = ArithUtils.sub(goodsMoney, mDiscountPrice);
        // For example, 30 + 8 - 50 gives -12, which compares below "0" and is replaced by "0".
        if (BigDecimalUtils.compare(money, "0") < 0) {
            money = "0";
        }
        tvRealPrice.setText("¥" + ArithUtils.saveSecond(money));
    }

    /**
     * 更换地址
     */
    private void exchangeAddress() {
        // Sends the same goodsInfo or cartIds as confirmOrder, together with the new address id,
        // so the server can price shipping for that address.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (mJumpType == 0) {
            builder.addParam("goodsInfo", "" + mArray);
        } else {
            builder.addParam("cartIds", "" + mCarId);
        }
        builder.url(NetUrlUtils.GOODS_CHANGE_ADDRESS)
                .get()
                .addParam("addressId", "" + mAddressId)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The response body is the shipping amount itself. "0" shows the
                        // free-shipping label, while something like "12.5" is shown formatted and
                        // without the currency sign.
                        if (Double.parseDouble(data) == 0) {
                            tvFree.setText("包邮");
                        } else {
                            tvFree.setText("" + ArithUtils.saveSecond(data));
                        }
                        // Stores the new shipping so that countPrice and a later coupon preview
                        // include it.
                        mConfirmBean.setShippingMoney(data);
                        countPrice();
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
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
        // Ends the RxBus subscription so that no address events reach the finished screen.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        // Lets a pending seckillGoods reply or a handler retry see that the screen is gone and
        // stop.
        mReturnService = 2;
    }
}
