/*
 * Fills in the purchase-record details that GoodsRecordActivity asks for: the page name, the list,
 * clear and delete endpoints, the bean type, the adapter, and how to read a goods id and promotion
 * type from one record. The class keeps no state of its own.
 */
package com.ixvera.haidao.ui.mine.activity;

import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.PurchaseRecordAdapter;
import com.ixvera.haidao.ui.mine.bean.PurchaseRecordBean;

/**
 * 购买记录：删除一条、清空
 */
public class PurchaseRecordActivity extends GoodsRecordActivity<PurchaseRecordBean> {

    @Override
    protected String getRecordName() {
        return "购买记录";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.MINE_PURCHASE_RECORD;
    }

    @Override
    protected String getClearUrl() {
        return NetUrlUtils.CLEAR_BUY_RECORD;
    }

    @Override
    protected Class<PurchaseRecordBean> getBeanClass() {
        return PurchaseRecordBean.class;
    }

    @Override
    protected AFinalRecyclerViewAdapter<PurchaseRecordBean> createAdapter() {
        PurchaseRecordAdapter adapter = new PurchaseRecordAdapter(mContext);
        // The adapter's delete callback goes straight to the inherited deleteRecord, so deleting a
        // row runs the base class's delete handling.
        adapter.setmOnDeleteClick(this::deleteRecord);
        return adapter;
    }

    @Override
    protected BaseOkHttpClient.Builder deleteRequest() {
        // Returns the builder before build, so the caller can still add parameters and then build
        // and enqueue it.
        return BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_BUY_RECORD).post();
    }

    @Override
    protected String getGoodsId(PurchaseRecordBean item) {
        return item.getGoodsId();
    }

    @Override
    protected int getPromotionType(PurchaseRecordBean item) {
        return item.getPromotionType();
    }
}
