/*
 * Lists fish ponds as selectable cards and opens the ticket rules on demand. Each bind reads the
 * bean's select flag to choose the highlighted or plain background and the check mark. It then
 * fills in the name, seats, price, fish type, stock and buy-back price. The adapter only reads
 * that flag, so whoever handles the item click must change it and refresh the list for the
 * highlight to move. Tapping the rule link shows a loading dialog, fetches the rule text and opens
 * it in NormalWebViewActivity.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.NormalWebViewActivity;
import com.ixvera.haidao.ui.home.bean.FishPondBean;

import java.io.IOException;

import okhttp3.Call;

public class FishPondAdapter extends AFinalRecyclerViewAdapter<FishPondBean> {

    public FishPondAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new PondViewHolder(mInflater.inflate(R.layout.item_fish_pond, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((PondViewHolder) viewHolder).setContent(getItem(position), position);
    }

    protected class PondViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_releasing)
        TextView tvReleasing;
        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.llyt_item)
        LinearLayout llytItem;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public PondViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final FishPondBean mBean, final int position) {
            // Both branches set the background and the visibility, because a recycled holder keeps
            // the look of whatever row it showed before.
            if (mBean.isSelect()) {
                llytItem.setBackgroundResource(R.drawable.shape_f7f9ff_4border_a0bcff);
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                llytItem.setBackgroundResource(R.drawable.shape_fafafa_4border_eeeeee);
                ivSelect.setVisibility(View.GONE);
            }

            // The rule link does the same thing on every card and uses neither the bean nor the
            // position.
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRule("鱼票规则", "fishTicketRule");
                }
            });
            tvName.setText("" + mBean.getPitName());
            // For example, a count of 3 is shown as 剩余3张座位.
            tvNumber.setText("剩余" + mBean.getSurplusSeatCnt() + "张座位");
            tvPrice.setText("" + mBean.getPrice());
            tvType.setText("鱼种：" + mBean.getFishType());
            tvReleasing.setText("放鱼量：" + mBean.getFishAmount() + "斤");
            // The unit suffixes put the stock in jin and the buy-back price in yuan per jin.
            tvReceiver.setText("收鱼：" + mBean.getFishPrice() + "元/斤");
            //item点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }

    /**
     * Sends key as configName in a GET to RULE_INFO. On success it passes the value found under
     * that same key in the response to NormalWebViewActivity, with the given title.
     */
    private void getRule(final String title, final String key) {
        // The dialog is shown before the request and each of the three callbacks dismisses it, so
        // a new callback path must also call dismissLoading.
        StyledDialogUtils.getInstance().loading(mActivity);

        BaseOkHttpClient.newBuilder()
                .addParam("configName", "" + key)
                .get()
                .url(NetUrlUtils.RULE_INFO)
                .build()
                .enqueue(mActivity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String error) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        Bundle bundle = new Bundle();
                        // The extra named url holds the value read from the response under key,
                        // and isHtmlText true marks it for the page as HTML text.
                        bundle.putString("url", "" + JSONUtils.getNoteJson(data, "" + key));
                        bundle.putString("title", "" + title);
                        bundle.putBoolean("isHtmlText", true);
                        MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Error responses show the message that came back with the code.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Transport failures show the generic service-error string instead of the
                        // exception text.
                        ToastUtils.show(mContext, mActivity.getResources().getString(R.string.toast_service_error));
                    }
                });
    }
}
