/*
 * Loads the user's profile from the server into an avatar image, an editable nickname field and a
 * read-only mobile line, and posts a changed nickname back. initData binds the views and the save
 * button, then starts the load. save checks the input and sends a POST; on success it stores the
 * nickname locally and closes the screen. Each request shows a loading dialog, and every callback
 * path dismisses it.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.bean.PersonDataBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 个人资料：头像、手机号只读，昵称可改
 */
public class PersonDataActivity extends BaseActivity {

    private ImageView ivHeader;
    private EditText edtNickname;
    private TextView tvMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    protected void initData() {
        initTitle("个人资料");
        ivHeader = findViewById(R.id.iv_header);
        edtNickname = findViewById(R.id.edt_nickname);
        tvMobile = findViewById(R.id.tv_mobile);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        getData();
    }

    /**
     * Sends a GET with no parameters and parses the response data string into PersonDataBean.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PERSON_DATA)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                PersonDataBean bean = JSONUtils.jsonString2Bean(data, PersonDataBean.class);
                // If parsing gives null, the views keep their layout defaults and no message is
                // shown.
                if (bean != null) {
                    // The stored avatar value goes through createPhotoUrl before loading, and
                    // ic_default_header is passed as the fallback image.
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
                    edtNickname.setText(StringUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
                    tvMobile.setText(StringUtils.isEmpty(bean.getMobile()) ? "" : bean.getMobile());
                }
            }

            // onError shows the server's own message. onFailure covers transport errors and shows
            // a fixed string instead.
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

    private void save() {
        // The text is trimmed first, so a nickname of only spaces counts as empty and is rejected
        // before any request is sent.
        String nickname = edtNickname.getText().toString().trim();
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.show(mContext, "请输入昵称");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_UPDATE_DATA)
                .addParam("nickname", nickname)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The local preference changes only after the server accepts the new name, so a
                // failed save leaves the stored name untouched.
                MyApplication.mPreferenceProvider.setUserName(nickname);
                // Closing only on success keeps the screen open after an error, so the typed text
                // is still there for another try.
                finish();
            }

            // On an error the loading dialog is dismissed but the screen stays open, and the user
            // sees the server's message.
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
