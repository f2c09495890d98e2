/*
 * Loads the user's shipping addresses from the server and lets the user add, edit, delete or set a
 * default through one inline edit panel and per-row adapter callbacks. initData wires the views
 * and the adapter, then calls getData. mEditBean is shared by showEdit and save and decides
 * whether save sends an add or an edit. Each request shows the loading dialog first and dismisses
 * it in all three callbacks. save and deleteAddress reload the list on success; setDefaultAddress
 * only shows a toast.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.AddressManageAdapter;
import com.ixvera.haidao.ui.mine.bean.AddressBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 收货地址管理。extra "select" = true 时点一行即带 "bean"(AddressBean) 返回 RESULT_OK。
 * 修改或删除的地址经 RxBus 发出，确认订单页据此清掉同 id 的已选地址。
 */
public class AddressManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown by getData when the server returns no addresses and hidden when it returns at least
     * one.
     */
    private LinearLayout llytNoData;
    /**
     * The inline add/edit panel, shared by add and edit; showEdit makes it visible, and cancel or
     * a successful save hides it.
     */
    private LinearLayout llytEdit;
    private EditText edtName;
    private EditText edtPhone;
    /**
     * edtAreap, edtAreac and edtAreax must all be non-empty after trimming, or save stops with one
     * shared toast.
     */
    private EditText edtAreap;
    private EditText edtAreac;
    private EditText edtAreax;
    private EditText edtDetail;
    private AddressManageAdapter mAdapter;
    /**
     * 正在编辑的地址，null = 新增
     */
    private AddressBean mEditBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initData() {
        initTitle("收货地址");
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("新增地址");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(this);
        llytNoData = findViewById(R.id.llyt_no_data);
        llytEdit = findViewById(R.id.llyt_edit);
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        edtAreap = findViewById(R.id.edt_areap);
        edtAreac = findViewById(R.id.edt_areac);
        edtAreax = findViewById(R.id.edt_areax);
        edtDetail = findViewById(R.id.edt_detail);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressManageAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // A row click only acts when the "select" extra is true; otherwise it is ignored.
        // setResult must come before finish so the caller receives the bean.
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(View v, int position, AddressBean item) {
                if (getIntent().getBooleanExtra("select", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View v, int position, AddressBean item) {

            }
        });
        // Row buttons route to setDefaultAddress, showEdit or a delete confirmation; the position
        // argument of delete is not used.
        mAdapter.setOnAddressClick(new AddressManageAdapter.OnAddressClick() {
            @Override
            public void setDefault(AddressBean bean) {
                setDefaultAddress(bean);
            }

            @Override
            public void edit(AddressBean bean) {
                showEdit(bean);
            }

            @Override
            public void delete(AddressBean bean, int position) {
                // deleteAddress runs only from the OK button; no listener is set on cancel here,
                // so cancelling sends no request.
                MessageDialog.show("温馨提示", "您确定删除该地址吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            deleteAddress(bean);
                            return false;
                        }).show();
            }
        });
        // Runs after the adapter and its listeners are set, so the first result lands in a fully
        // wired list.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_title:
                // Passing null clears all fields and resets mEditBean, so the next save goes to
                // ADDRESS_ADD.
                showEdit(null);
                break;
            case R.id.tv_cancel:
                // Only hides the panel; the typed text and mEditBean stay as they are until the
                // next showEdit overwrites them.
                llytEdit.setVisibility(View.GONE);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * 打开编辑栏，bean 为 null 时清空各项（新增）
     */
    private void showEdit(AddressBean bean) {
        // Set before the fields are filled, so the panel's content and the add/edit mode always
        // match.
        mEditBean = bean;
        edtName.setText(bean == null ? "" : bean.getReciverName());
        edtPhone.setText(bean == null ? "" : bean.getReciverTelephone());
        edtAreap.setText(bean == null ? "" : bean.getAreap());
        edtAreac.setText(bean == null ? "" : bean.getAreac());
        edtAreax.setText(bean == null ? "" : bean.getAreax());
        edtDetail.setText(bean == null ? "" : bean.getDetailedAddress());
        llytEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the full address list with no paging and replaces what the adapter shows.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDRESS_MANAGE)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                List<AddressBean> list = JSONUtils.jsonString2Beans(data, AddressBean.class);
                // A null parse result and an empty list both take the no-data branch, which also
                // clears any rows still shown.
                if (list != null && list.size() > 0) {
                    llytNoData.setVisibility(View.GONE);
                    mAdapter.refreshList(list);
                } else {
                    llytNoData.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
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
     * 新增（ADDRESS_ADD）或修改（ADDRESS_EDITOR，带 id）
     */
    private void save() {
        // Values are trimmed first, so input made only of spaces counts as empty in the checks
        // below.
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String areap = edtAreap.getText().toString().trim();
        String areac = edtAreac.getText().toString().trim();
        String areax = edtAreax.getText().toString().trim();
        String detail = edtDetail.getText().toString().trim();
        // Checks run in a fixed order (name, phone, the three area fields, detail); the first one
        // that fails shows its toast and returns before any request is built.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入收货人");
            return;
        }
        // Phone format is decided entirely by InputCheckUtil.checkPhoneNum; this method adds no
        // rule of its own.
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(areap) || StringUtils.isEmpty(areac) || StringUtils.isEmpty(areax)) {
            ToastUtils.show(mContext, "请输入省市区");
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            ToastUtils.show(mContext, "请输入详细地址");
            return;
        }
        final AddressBean editBean = mEditBean;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // With a null snapshot the request goes to ADDRESS_ADD with no id; otherwise it goes to
        // ADDRESS_EDITOR with the bean's id.
        if (editBean == null) {
            builder.url(NetUrlUtils.ADDRESS_ADD);
        } else {
            builder.url(NetUrlUtils.ADDRESS_EDITOR).addParam("id", "" + editBean.getId());
        }
        // The loading dialog starts only after validation passes, so an early return never leaves
        // it open.
        StyledDialogUtils.getInstance().loading(mContext);
        builder.addParam("reciverName", name)
                .addParam("reciverTelephone", phone)
                .addParam("areap", areap)
                .addParam("areac", areac)
                .addParam("areax", areax)
                .addParam("detailedAddress", detail)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                llytEdit.setVisibility(View.GONE);
                // Only an edit posts to RxBus; an add posts nothing.
                if (editBean != null) {
                    RxBus.getInstance().post(editBean);
                }
                // Reloads the list so it shows the server's stored values rather than the edited
                // bean.
                getData();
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
     * Sends only the bean's id. The list is not reloaded on success, so the rows show the new
     * default only after a later getData.
     */
    private void setDefaultAddress(AddressBean bean) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDRESS_DEFAULT)
                .addParam("id", "" + bean.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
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
     * Runs only after the user confirms. On success it posts the deleted bean to RxBus before
     * reloading, so listeners get the bean even though it no longer appears in the list.
     */
    private void deleteAddress(AddressBean bean) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDRESS_DELETE)
                .addParam("id", "" + bean.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                RxBus.getInstance().post(bean);
                getData();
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
