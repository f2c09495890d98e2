/*
 * A RecyclerView with the three standard constructors and nothing added; any scrolling or sizing
 * change inside another scrolling layout comes from the LayoutManager the caller sets.
 */
package com.ixvera.haidao.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在外层滚动布局里的列表；是否自身滚动由调用方的 LayoutManager 决定
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
