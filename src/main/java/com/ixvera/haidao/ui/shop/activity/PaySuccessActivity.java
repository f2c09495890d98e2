/*
 * Shows the outcome screen after a payment and offers two exits: one opens the order detail screen
 * for the order whose id came in the "id" extra, the other just closes this screen. initData
 * stores that id in mOrderId, and the click handler reads it later.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.ui.mine.activity.OrderDetailActivity;

public class PaySuccessActivity extends BaseActivity  {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_watch_order)
    TextView tvWatchOrder;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Starts empty so the field holds a string before initData runs, but getStringExtra can still
     * set it to null when the intent has no "id" extra.
     */
    private String mOrderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        initTitle("付款结果");
        mOrderId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.tv_watch_order, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_watch_order:
                Bundle bundle = new Bundle();
                // Concatenating with an empty string means a null id is passed on as the text
                // "null", not as a missing value.
                bundle.putString("id", "" + mOrderId);
                MyApplication.openActivity(mContext, OrderDetailActivity.class, bundle);
                // Finishing after the jump removes this screen from the back stack, so Back from
                // the order detail does not return here.
                finish();
                break;
            case R.id.tv_next:
                finish();
                break;
        }
    }
}
