package com.ixvera.haidao.ui;

import android.text.TextUtils;

import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.base.BaseActivity;

/**
 * 网页: extras "title" and "url". With "isHtmlText" true, "url" carries HTML text, which is shown
 * as a page instead of being loaded as an address.
 */
public class NormalWebViewActivity extends BaseActivity {

    private TopProgressWebView mWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // Falls back to 网页 when the title is missing or empty.
        initTitle(TextUtils.isEmpty(title) ? "网页" : title);
        mWeb = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra("url");
        // With no url the page stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getIntent().getBooleanExtra("isHtmlText", false)) {
            // With a null base URL, relative links in the HTML text have nothing to resolve
            // against.
            mWeb.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            mWeb.loadUrl(url);
        }
    }
}
