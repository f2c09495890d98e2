/*
 * Shows one fishing pit's sold and unsold seats, and lets the shop stop or resume sales of that
 * pit or delete it. initData reads the pit id and the stop-sell flag from the intent and shows the
 * flag at once. It then loads statistics through getData, and the server's flag in that answer
 * overwrites the one from the intent. Both buttons go through action, which posts the pit id to
 * the given endpoint. A stop-sell toggle then reloads the statistics, and a successful delete
 * closes the page. Each request shows the shared loading dialog and dismisses it in each of its
 * three callbacks.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.bean.FishInfoDetailsBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 钓位详情：已售 / 未售座位，停售（再点恢复），删除钓位。extras "title" 坑位名、"pitId"、"isStopSell"(1 停售)
 */
public class FishInfoDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Status label; showStopSell keeps it and tvStopSell in step with the same flag.
     */
    private TextView tvStatus;
    private TextView tvSold;
    private TextView tvUnsold;
    private TextView tvStopSell;
    /**
     * Pit id from the intent, sent as "pitId" by both getData and action.
     */
    private String mPitId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_info_details;
    }

    @Override
    protected void initData() {
        initTitle("" + getIntent().getStringExtra("title"));
        mPitId = getIntent().getStringExtra("pitId");
        tvStatus = findViewById(R.id.tv_status);
        tvSold = findViewById(R.id.tv_sold);
        tvUnsold = findViewById(R.id.tv_unsold);
        tvStopSell = findViewById(R.id.tv_stop_sell);
        tvStopSell.setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        // Shows the flag that was passed in, so the labels are set before the statistics arrive. A
        // missing extra gives 0, which reads as on sale.
        showStopSell(getIntent().getIntExtra("isStopSell", 0));
        getData();
    }

    /**
     * Only 1 counts as stopped; any other value, such as 0 or 2, shows the on-sale texts.
     */
    private void showStopSell(int isStopSell) {
        tvStatus.setText(isStopSell == 1 ? "已停售" : "售卖中");
        tvStopSell.setText(isStopSell == 1 ? "恢复售卖" : "停售");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_stop_sell:
                // The same endpoint is used whether the pit is on sale or stopped. The reload
                // after success brings back the new flag, and that flips the button text.
                action(NetUrlUtils.SHOP_CLOSE_FISH_TICKET, false);
                break;
            case R.id.tv_delete:
                MessageDialog.show("温馨提示", "您确定删除该钓位吗？", "确定", "取消")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                        .setOkButtonClickListener((baseDialog, view) -> {
                            action(NetUrlUtils.SHOP_DEL_FISHING_PIT, true);
                            // Returning false from the DialogX OK listener lets the dialog dismiss
                            // after the click.
                            return false;
                        }).show();
                break;
        }
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_FISH_DETAILS_STATISTICS)
                .addParam("pitId", "" + mPitId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A null bean, for example from data that cannot be parsed, leaves every label as
                // it was.
                FishInfoDetailsBean bean = JSONUtils.jsonString2Bean(data, FishInfoDetailsBean.class);
                if (bean != null) {
                    showStopSell(bean.getIsStopSell());
                    // Sold seats carry the buyer's name; unsold seats show only their number.
                    tvSold.setText("已售座位：" + seats(bean.getAlreadySold(), true));
                    tvUnsold.setText("未售座位：" + seats(bean.getUnsold(), false));
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The server's own message is shown, and the labels keep their last values.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A network or IO failure shows the generic service error text instead of a server
                // message.
                toast(getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 例：“3号（张三）、5号（李四）”；空列表为“无”
     */
    private String seats(List<FishInfoDetailsBean.SeatBean> list, boolean withName) {
        if (list == null || list.isEmpty()) {
            return "无";
        }
        StringBuilder builder = new StringBuilder();
        for (FishInfoDetailsBean.SeatBean seat : list) {
            // The separator goes before every seat except the first, so the text never ends with
            // one.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(seat.getSeatNo()).append("号");
            if (withName) {
                builder.append("（").append(seat.getUserName()).append("）");
            }
        }
        return builder.toString();
    }

    /**
     * 停售/恢复后重载；删除成功后关闭本页
     */
    private void action(String url, boolean isDelete) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("pitId", "" + mPitId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // On delete the page closes. On toggle the page reloads, so the status and seat
                // lists reflect the change.
                if (isDelete) {
                    finish();
                } else {
                    getData();
                }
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
