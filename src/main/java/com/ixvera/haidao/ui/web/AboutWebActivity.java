/*
 * Shows a web page in a TopProgressWebView. The title comes from the "title" extra or a default,
 * and the page comes from the "url" extra, else getConfigInfomation is called. With the "isPin"
 * extra set, isExit becomes true 500 ms after initData, and any onResume after that finishes the
 * activity, so returning to this screen closes it.
 */
package com.ixvera.haidao.ui.web;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.base.BaseActivity;

public class AboutWebActivity extends BaseActivity {
    private TopProgressWebView mWeb;
    private String url = "";
    private boolean isPin = false;
    private boolean isExit = false;
    private int type = 1;
    private boolean isHttpUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        isPin = getIntent().getBooleanExtra("isPin", false);
        type = getIntent().getIntExtra("type", 1);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            initTitle(getIntent().getStringExtra("title"));
        } else {
            // Used when the title extra is missing or empty.
            initTitle("网页");
        }
        // The delay means only an onResume that comes after those 500 ms finishes the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPin) {
                    isExit = true;
                }
            }
        }, 500);

        StatusBarUtils.setStatusBarColor(mContext, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        mWeb = findViewById(R.id.web_top_progress);

        // Any non-empty url is loaded as given, without checking its scheme.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            Log.i("About", getIntent().getStringExtra("url"));
            mWeb.loadUrl(getIntent().getStringExtra("url"));
        } else {
            getConfigInfomation();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // isExit can only become true through the delayed runnable above, and only when isPin is
        // set.
        if (isExit) {
            finish();
        }
    }

    private void getConfigInfomation() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_web;
    }


}
