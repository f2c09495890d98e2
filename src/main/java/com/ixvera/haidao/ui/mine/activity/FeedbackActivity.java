/*
 * Collects a free-text feedback message and posts it to the feedback endpoint. submit trims the
 * input, refuses an empty message with a toast, and shows a loading dialog while the request runs.
 * Only success closes the screen, so after an error or a network failure the typed text stays for
 * another try.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private EditText edtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        initTitle("意见反馈");
        edtContent = findViewById(R.id.edt_content);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty.
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "请输入反馈内容");
            return;
        }
        // Each of the three callbacks dismisses this dialog before anything else, so it does not
        // outlive the request.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_FEEDBACK)
                .addParam("content", content)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // msg is the server's message text, shown as it arrives.
                ToastUtils.show(mContext, msg);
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
