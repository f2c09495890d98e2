/*
 * Browsing-history screen built on GoodsRecordActivity. It only supplies the title, the list,
 * clear and delete endpoints, the bean type and how to read a goods id and promotion type from a
 * FootBean, and leaves paging, opening, deleting and clearing to the base class.
 */
package com.ixvera.haidao.ui.mine.activity;

import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.FootAdapter;
import com.ixvera.haidao.ui.mine.bean.FootBean;

/**
 * 浏览足迹：删除一条、清空
 */
public class FootActivity extends GoodsRecordActivity<FootBean> {

    @Override
    protected String getRecordName() {
        return "浏览足迹";
    }

    @Override
    protected String getListUrl() {
        return NetUrlUtils.MINE_FOOT_LIST;
    }

    @Override
    protected String getClearUrl() {
        return NetUrlUtils.CLEAR_SCAN_RECORD;
    }

    @Override
    protected Class<FootBean> getBeanClass() {
        return FootBean.class;
    }

    @Override
    protected AFinalRecyclerViewAdapter<FootBean> createAdapter() {
        FootAdapter adapter = new FootAdapter(mContext);
        // Routes the row's delete button to the base class's deleteRecord; the base class depends
        // on this wiring.
        adapter.setmOnDeleteClick(this::deleteRecord);
        return adapter;
    }

    @Override
    protected BaseOkHttpClient.Builder deleteRequest() {
        // Only the url and the method are set here; deleteRecord adds the goodsId parameter and
        // builds the request.
        return BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_DELETE_RECORD_SCAN).get();
    }

    @Override
    protected String getGoodsId(FootBean item) {
        return item.getGoodsId();
    }

    @Override
    protected int getPromotionType(FootBean item) {
        return item.getPromotionType();
    }
}
