/*
 * A GridLayoutManager with only the four-argument constructor, passing everything straight to the
 * parent.
 */
package com.ixvera.haidao.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，在外层滚动布局里按内容撑开高度
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
