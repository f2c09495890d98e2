/*
 * Callback receiving a long-pressed RecyclerView holder, its item position and the pressed view.
 */
package com.ixvera.haidao.ui.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position,View view);
}
