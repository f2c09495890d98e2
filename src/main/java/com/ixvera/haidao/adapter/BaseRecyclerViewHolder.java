/*
 * Concrete ViewHolder with nothing added, so adapters can create one directly for any item view.
 */
package com.ixvera.haidao.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
