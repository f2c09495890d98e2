/*
 * Collects return-shipment details for an after-sales order (courier company, tracking number,
 * sender address and phone) and posts them with the order id from the "id" extra. initData
 * pre-fills each field from its matching extra when one is given, so an earlier entry can be
 * edited. submit checks the four fields in a fixed order and stops at the first empty one. On
 * success it broadcasts an event and closes the screen.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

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

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 填写寄回信息。extras "id" 售后订单 id，"code" 快递单号、"company" 快递公司、"address" 寄件地址、"mobile" 联系电话（已填时带入）
 */
public class InputBackInfoActivity extends BaseActivity {

    /**
     * Holds the tracking number, matching the "code" extra and the "code" request parameter.
     */
    private EditText edtCode;
    private EditText edtCompany;
    private EditText edtAddress;
    private EditText edtMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_back_info;
    }

    @Override
    protected void initData() {
        initTitle("填写寄回信息");
        edtCode = findViewById(R.id.edt_code);
        edtCompany = findViewById(R.id.edt_company);
        edtAddress = findViewById(R.id.edt_address);
        edtMobile = findViewById(R.id.edt_mobile);
        // Each extra is optional; setText skips empty values, so a missing one leaves the field as
        // the layout defines it.
        setText(edtCode, getIntent().getStringExtra("code"));
        setText(edtCompany, getIntent().getStringExtra("company"));
        setText(edtAddress, getIntent().getStringExtra("address"));
        setText(edtMobile, getIntent().getStringExtra("mobile"));
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void setText(EditText editText, String text) {
        if (!StringUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    private void submit() {
        // All four values are trimmed, so whitespace-only input fails the empty checks below.
        String code = edtCode.getText().toString().trim();
        String company = edtCompany.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        // Company is checked before the tracking number, so when both are empty the user is asked
        // for the company first.
        if (StringUtils.isEmpty(company)) {
            ToastUtils.show(mContext, "请输入快递公司");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入快递单号");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "请输入寄件地址");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show(mContext, "请输入联系电话");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        // The order id is read from the intent again at send time rather than kept in a field.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INPUT_COMPANY_INFO)
                .addParam("id", "" + getIntent().getStringExtra("id"))
                .addParam("code", code)
                .addParam("company", company)
                .addParam("address", address)
                .addParam("mobile", mobile)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // Const.isInputCompany tells subscribers that return info was submitted; it is
                // posted before finish.
                EventBus.getDefault().post(new MessageEvent(Const.isInputCompany));
                finish();
            }

            // On error the screen stays open with the entered text, so the user can correct it and
            // resubmit.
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
