/*
 * WebView that adds a thin horizontal ProgressBar as a child view and drives it from
 * WebChromeClient progress callbacks, hiding the bar once progress reaches 100. The plain
 * WebViewClient set in init is what keeps navigation inside the view.
 */
package com.ixvera.commoncore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView；链接在本控件内打开
 */
public class TopProgressWebView extends WebView {
    private ProgressBar mProgressBar;

    public TopProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public TopProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // 3 dp in pixels, truncated; for example, density 2.75 gives 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setWebViewClient(new WebViewClient());
        // Replaces any earlier chrome client, and a client set later replaces this one and stops
        // the progress updates.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
