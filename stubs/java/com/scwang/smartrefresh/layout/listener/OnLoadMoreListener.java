// Replaces OnLoadMoreListener of SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which Maven does not serve.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
