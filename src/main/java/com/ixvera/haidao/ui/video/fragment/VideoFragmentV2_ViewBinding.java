/*
 * Binds VideoFragmentV2's vertical pager field by id from the inflated layout and nulls it on
 * unbind. A second unbind throws instead of clearing again.
 */
package com.ixvera.haidao.ui.video.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.VerticalViewPager;

public class VideoFragmentV2_ViewBinding implements Unbinder {
    private VideoFragmentV2 target;

    public VideoFragmentV2_ViewBinding(VideoFragmentV2 target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a
        // VerticalViewPager.
        target.vp_video_v2 = Utils.findRequiredViewAsType(source, R.id.vp_video_v2, "field 'vp_video_v2'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        VideoFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_video_v2 = null;
    }
}
