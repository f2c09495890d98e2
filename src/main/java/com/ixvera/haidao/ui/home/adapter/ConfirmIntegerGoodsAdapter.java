package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;

import com.ixvera.haidao.utils.ArithUtils;

/**
 * 积分兑换确认商品适配器: the order lines of ConfirmGoodsAdapter with the price in points.
 */
public class ConfirmIntegerGoodsAdapter extends ConfirmGoodsAdapter {

    public ConfirmIntegerGoodsAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected String priceText(String price) {
        // Only the price text differs from ConfirmGoodsAdapter; the unit 积分 replaces any currency
        // sign, and every other part of the row is inherited.
        return ArithUtils.saveSecond(price) + "积分";
    }
}
