/*
 * Shows a full-screen popup with a transparent window background that lists the teams of one
 * goods, loaded from the server as soon as the popup is built. The constructor inflates the layout
 * and connects the RecyclerView to a TeamListAdapter, which passes item clicks to the caller's
 * listener. It then calls getData, whose success callback parses the JSON array and hands it to
 * that same adapter. mAdapter is the only state the constructor and the callback share, so it must
 * be assigned before getData runs. Server errors and network failures do nothing, so the list
 * stays empty.
 */
package com.ixvera.haidao.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.adapter.TeamListAdapter;
import com.ixvera.haidao.ui.home.bean.TeamListBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 全部拼团弹窗: every open team of one goods (GOODS_ALL_TEAM_LIST); a team's 去拼团 goes to the
 * listener passed in.
 */
public class TeamListPopup extends PopupWindow {

    private TeamListAdapter mAdapter;

    public TeamListPopup(Context context, String goodsId, AFinalRecyclerViewAdapter.OnItemClickListener<TeamListBean> listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_team_list, null);
        RecyclerView rlvTeam = view.findViewById(R.id.rlv_team);
        rlvTeam.setLayoutManager(new LinearLayoutManager(context));
        // The context is cast to Activity for the adapter, so the popup must be created with an
        // Activity context or construction throws ClassCastException.
        mAdapter = new TeamListAdapter((Activity) context);
        mAdapter.setOnItemClickListener(listener);
        rlvTeam.setAdapter(mAdapter);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as back; the fully transparent drawable
        // gives the window a background without tinting the layout's own colours.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The request starts inside the constructor, so every new popup fetches fresh data, and
        // the list may fill in after the popup is already on screen.
        getData(context, goodsId);
    }

    private void getData(Context context, String goodsId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_ALL_TEAM_LIST)
                .addParam("goodsId", goodsId + "")
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed list goes straight to refreshList, which replaces whatever
                        // the adapter held before.
                        List<TeamListBean> list = JSONUtils.jsonString2Beans(data, TeamListBean.class);
                        mAdapter.refreshList(list);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
