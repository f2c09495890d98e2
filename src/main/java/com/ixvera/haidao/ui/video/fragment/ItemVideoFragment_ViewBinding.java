/*
 * Connects ItemVideoFragment's three view fields to its inflated layout and releases them again.
 * The constructor looks each field up by id, and unbind nulls all of them once.
 */
package com.ixvera.haidao.ui.video.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItemVideoFragment_ViewBinding implements Unbinder {
    private ItemVideoFragment target;

    public ItemVideoFragment_ViewBinding(ItemVideoFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent from the layout or the view is
        // not of the given type.
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ItemVideoFragment target = this.target;
        // Unbinding twice is rejected, so the caller must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
        target.llytNoData = null;
        target.refreshLayout = null;
    }
}
