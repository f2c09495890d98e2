// Replaces OnRefreshListener of SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which Maven does not serve.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
