/*
 * Shows the coupons usable for the goods in an order, lets the user choose at most one, and hands
 * the choice back to the calling screen. The goods list and price from the intent are sent to the
 * server in one unpaged request. The reply fills the adapter, with the coupon the caller had
 * already chosen marked as selected. The selection lives in each DiscountBean's select flag: the
 * row click rewrites the flags and the 确定 button reads them to build the result.
 */
package com.ixvera.haidao.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.adapter.SelectDiscountAdapter;
import com.ixvera.haidao.ui.home.bean.DiscountBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 选择优惠券. Extras: "ids" (JSON [{goodsId,num,skuId}]), "discountId" (the coupon chosen so far),
 * "goodsPrice". 确定 returns RESULT_OK with the chosen coupon as Serializable "bean", or without
 * "bean" when none is chosen (the caller then clears its coupon).
 */
public class SelectDiscountActivity extends BaseActivity {

    private RecyclerView rlvList;
    private LinearLayout llytNoData;
    private TextView tvSubmit;

    private SelectDiscountAdapter mAdapter;
    /**
     * getStringExtra returns null for a missing extra, so this field and the two below can hold
     * null after initData replaces their empty defaults.
     */
    private String mIds = "";
    private String mDiscountId = "";
    private String mGoodsPrice = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_discount;
    }

    @Override
    protected void initData() {
        initTitle("选择优惠券");
        // Passed through unchanged as the goodsInfo parameter of the coupon request.
        mIds = getIntent().getStringExtra("ids");
        mDiscountId = getIntent().getStringExtra("discountId");
        mGoodsPrice = getIntent().getStringExtra("goodsPrice");
        rlvList = findViewById(R.id.rlv_list);
        llytNoData = findViewById(R.id.llyt_no_data);
        tvSubmit = findViewById(R.id.tv_submit);

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectDiscountAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<DiscountBean>() {
            @Override
            public void onItemClick(View view, int position, DiscountBean bean) {
                // One coupon at most: tapping the chosen one unchooses it.
                boolean select = !bean.isSelect();
                // The new state was read before this loop, because the loop clears this bean's
                // flag too. Tapping the chosen coupon therefore ends with none chosen, and tapping
                // another coupon moves the choice to it.
                for (int i = 0; i < mAdapter.getList().size(); i++) {
                    mAdapter.getList().get(i).setSelect(false);
                }
                bean.setSelect(select);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, DiscountBean bean) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only the first selected coupon goes into the result; the click rule keeps at
                // most one selected.
                for (int i = 0; i < mAdapter.getList().size(); i++) {
                    if (mAdapter.getList().get(i).isSelect()) {
                        intent.putExtra("bean", mAdapter.getList().get(i));
                        break;
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getData();
    }

    /**
     * 可用优惠券; the coupon passed in as "discountId" starts selected.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_SELECT_DISCOUNT)
                .addParam("goodsInfo", mIds + "")
                .addParam("goodsPrice", mGoodsPrice + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The reply data itself is the JSON array of coupons, with no "records"
                        // wrapper and no paging.
                        List<DiscountBean> list = JSONUtils.jsonString2Beans(data, DiscountBean.class);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // A coupon is marked only when a non-empty discountId equals its
                                // coupon id, and every other coupon is unmarked, so a null or
                                // empty discountId starts with nothing chosen.
                                list.get(i).setSelect(mDiscountId != null && mDiscountId.length() > 0
                                        && mDiscountId.equals(list.get(i).getCouponId()));
                            }
                            mAdapter.refreshList(list);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            // An empty or null reply leaves no rows and shows the empty view;
                            // submitting then returns no bean.
                            mAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // The adapter is not cleared here, but getData runs only once, from
                        // initData, so no rows exist yet.
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }
}
