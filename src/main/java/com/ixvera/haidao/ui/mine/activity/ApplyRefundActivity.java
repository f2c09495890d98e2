/*
 * Submits an after-sale request for the id passed in the intent, with a chosen type and a typed
 * reason. Tapping tv_type fetches the type list from the server and opens a bottom popup. Its
 * callback writes the shown text into tv_type and the value into mTypeValue, which submit
 * requires. On success, submit posts a MessageEvent carrying Const.isRefundSubmit on EventBus and
 * then closes the screen.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.pop.PopupAfterBottomUtils;
import com.ixvera.haidao.pop.bean.AfterBean;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 申请售后。extras "id"（订单商品 id，或从订单页进入时的订单 id）、"orderId"（可无）
 */
public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvType;
    private EditText edtReason;
    /**
     * 所选售后类型的 value，空 = 未选
     */
    private String mTypeValue = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initData() {
        initTitle("申请售后");
        tvType = findViewById(R.id.tv_type);
        edtReason = findViewById(R.id.edt_reason);
        tvType.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                // The type list is fetched again on every tap; nothing is cached between taps.
                getAfterType();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 售后类型，选好后显示在 tv_type
     */
    private void getAfterType() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_AFTER_TYPE)
                .addParam("code", "afterType")
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The parsed list goes to the popup without any null or size check.
                List<AfterBean> list = JSONUtils.jsonString2Beans(data, AfterBean.class);
                PopupAfterBottomUtils.getInstance().getAfterDialog(mContext, list, new PopupAfterBottomUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(String content, String id) {
                        tvType.setText(content);
                        mTypeValue = id;
                    }

                    @Override
                    public void doBack() {

                    }
                });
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

    private void submit() {
        String reason = edtReason.getText().toString().trim();
        // The type is checked before the reason, so with neither set only the type toast appears.
        if (StringUtils.isEmpty(mTypeValue)) {
            ToastUtils.show(mContext, "请选择售后类型");
            return;
        }
        if (StringUtils.isEmpty(reason)) {
            ToastUtils.show(mContext, "请输入退款原因");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_APPLY_REFUND)
                .addParam("id", "" + getIntent().getStringExtra("id"))
                .addParam("refundGoodsType", mTypeValue)
                .addParam("refundReason", reason);
        // orderId is optional: it is added only when the extra passes the isEmpty check, and
        // otherwise the request carries id alone.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            builder.addParam("orderId", getIntent().getStringExtra("orderId"));
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // Posted before finish, so EventBus subscribers are notified even though this
                // screen is closing.
                EventBus.getDefault().post(new MessageEvent(Const.isRefundSubmit));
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
}
