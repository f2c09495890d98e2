/*
 * Lets the user rate and review every goods item of one order, then sends all reviews in a single
 * request. initData takes the goods from the "bean" extra when it holds JSON, and otherwise
 * fetches the order detail by mId; both paths end in showGoods, which fills the adapter with one
 * editable entry per item. submit reads the entries back from mAdapter.getList(), so star and
 * content come from whatever the adapter rows hold. On success it broadcasts an event and closes
 * the screen.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.ixvera.haidao.ui.mine.adapter.PublicEvaluateAdapter;
import com.ixvera.haidao.ui.mine.bean.OrderDetailBean;
import com.ixvera.haidao.ui.mine.bean.OrderGoodsBean;
import com.ixvera.haidao.ui.mine.bean.PublicEvaluateBean;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 评价订单。extras "id" 订单 id，"bean" 订单商品 List<OrderGoodsBean> 的 JSON（缺省时按 id 取订单详情）
 */
public class EvaluateOrderActivity extends BaseActivity {

    private PublicEvaluateAdapter mAdapter;
    /**
     * Order id from the "id" extra; used both for the detail fetch and as the "id" parameter of
     * the submit request.
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    protected void initData() {
        initTitle("发表评价");
        mId = getIntent().getStringExtra("id");
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PublicEvaluateAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // An empty or absent "bean" extra falls back to the network; a non-empty one is parsed
        // directly and no request is made.
        String json = getIntent().getStringExtra("bean");
        if (StringUtils.isEmpty(json)) {
            getGoods();
        } else {
            showGoods(JSONUtils.jsonString2Beans(json, OrderGoodsBean.class));
        }
    }

    /**
     * Wraps each OrderGoodsBean in a fresh PublicEvaluateBean so every row has its own star and
     * text; a null list, such as a failed parse, still refreshes the adapter, with an empty list.
     */
    private void showGoods(List<OrderGoodsBean> goods) {
        List<PublicEvaluateBean> list = new ArrayList<>();
        if (goods != null) {
            for (OrderGoodsBean goodsBean : goods) {
                PublicEvaluateBean bean = new PublicEvaluateBean();
                bean.setGoodsBean(goodsBean);
                list.add(bean);
            }
        }
        mAdapter.refreshList(list);
    }

    /**
     * 没有传入商品时取订单详情里的商品
     */
    private void getGoods() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAIL)
                .addParam("id", "" + mId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A null bean leaves the list as it was and shows no message.
                OrderDetailBean bean = JSONUtils.jsonString2Bean(data, OrderDetailBean.class);
                if (bean != null) {
                    showGoods(bean.getOrderGoodsDetailsVOList());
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
     * 每件商品一条：goodsId、订单商品 id、星级、内容
     */
    private void submit() {
        // With nothing to review, nothing is sent and no message is shown.
        if (mAdapter.getItemCount() == 0) {
            return;
        }
        JSONArray array = new JSONArray();
        // Validation happens while the array is built: the first entry with empty content shows a
        // toast and returns, discarding the array, so either every item is sent or none is. For
        // two goods the payload is
        // [{"goodsId":..,"orderGoodsId":..,"star":..,"content":..},{...}].
        for (PublicEvaluateBean bean : mAdapter.getList()) {
            if (StringUtils.isEmpty(bean.getContent())) {
                ToastUtils.show(mContext, "请输入评价内容");
                return;
            }
            JSONObject object = new JSONObject();
            // The "" prefix makes each id and the star go into the JSON as strings, not numbers.
            object.put("goodsId", "" + bean.getGoodsBean().getGoodsId());
            object.put("orderGoodsId", "" + bean.getGoodsBean().getId());
            object.put("star", "" + bean.getStar());
            object.put("content", bean.getContent());
            array.add(object);
        }
        StyledDialogUtils.getInstance().loading(mContext);
        // The whole array travels as one form field, evaluateInfo, holding its JSON text next to
        // the order id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_PUBLIC_EVALUATE)
                .addParam("id", "" + mId)
                .addParam("evaluateInfo", array.toJSONString())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // Posted before finish; Const.isOrderEvaluate marks the event so subscribers can
                // tell that an order was reviewed.
                EventBus.getDefault().post(new MessageEvent(Const.isOrderEvaluate));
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
