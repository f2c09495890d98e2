/*
 * A popup that asks whether to join a group-buy team. The constructor inflates the layout, sets up
 * a horizontal list of member pictures, wires the buttons and at once requests the team's details.
 * The reply fills the list and the missing-people sentence, possibly after the popup is already
 * shown. Errors and failures change nothing, so the layout's default text and an empty list
 * remain.
 */
package com.ixvera.haidao.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.pop.adapter.TeamHeaderAdapter;
import com.ixvera.haidao.pop.bean.TeamHeaderBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 参与拼团确认弹窗: shows the members of the team (GOODS_JOIN_TEAM_INFO); 去参团 runs the
 * listener passed in, 取消 closes.
 */
public class TeamConfirmPopup extends PopupWindow {

    /**
     * Keeps the layout's default text until a non-empty lackNum arrives.
     */
    private TextView tvContent;
    private TeamHeaderAdapter mHeaderAdapter;

    /**
     * context must be an Activity, because it is cast for the adapter; any other Context throws
     * ClassCastException. teamId is sent as foundId.
     */
    public TeamConfirmPopup(Context context, String teamId, View.OnClickListener onConfirm) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_team_confirm, null);
        tvContent = view.findViewById(R.id.tv_content);
        RecyclerView rlvHeader = view.findViewById(R.id.rlv_header);
        // A horizontal layout, so the member pictures form one scrolling row.
        rlvHeader.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mHeaderAdapter = new TeamHeaderAdapter((Activity) context);
        rlvHeader.setAdapter(mHeaderAdapter);
        // onConfirm is attached as given, so the popup stays open unless that listener dismisses
        // it.
        view.findViewById(R.id.tv_confirm).setOnClickListener(onConfirm);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The request starts last, after tvContent and the adapter exist, so the reply can always
        // reach them.
        getData(context, teamId);
    }

    /**
     * 加入拼团信息: "list" of members ({headPic}) and "lackNum", the people still missing.
     */
    private void getData(Context context, String teamId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_JOIN_TEAM_INFO)
                .addParam("foundId", teamId + "")
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Empty data returns early and leaves both the list and the text as they
                        // were.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        // Parses the "list" array of the data into TeamHeaderBean rows and passes
                        // them to the adapter.
                        List<TeamHeaderBean> list = JSONUtils.parserArray(data, "list", TeamHeaderBean.class);
                        mHeaderAdapter.refreshList(list);
                        // Example: data {"list":[...],"lackNum":2} shows 还差2人成团，确定参与该拼团吗？; an
                        // empty lackNum keeps the earlier text.
                        String lackNum = JSONUtils.getNoteJson(data, "lackNum");
                        if (!StringUtils.isEmpty(lackNum)) {
                            tvContent.setText("还差" + lackNum + "人成团，确定参与该拼团吗？");
                        }
                    }

                    // Both error paths do nothing: the popup keeps its default text and an empty
                    // list, and 去参团 still runs onConfirm.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
