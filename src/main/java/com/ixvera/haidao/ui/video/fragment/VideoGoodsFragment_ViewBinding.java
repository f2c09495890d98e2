/*
 * Binds the views of VideoGoodsFragment and wires their clicks. The constructor looks up each view
 * in the source view by id, assigns it to the fragment's package-visible field, and attaches
 * debouncing click listeners to the back icon and the goods card. Both listeners forward to
 * onViewClicked, which switches on the view id. unbind reverses all of this: it clears every field
 * and listener and may succeed only once per binding.
 */
package com.ixvera.haidao.ui.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.JzvdStdTikTok;

public class VideoGoodsFragment_ViewBinding implements Unbinder {
    /**
     * This stays non-null until unbind, which uses null to mark the binding as already cleared.
     */
    private VideoGoodsFragment target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View ivBackView;
    private View rlytGoodsView;

    public VideoGoodsFragment_ViewBinding(final VideoGoodsFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from source or has the wrong type;
        // the description string names the field in that error.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStdTikTok.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_goods, "field 'rlytGoods' and method 'onViewClicked'");
        target.rlytGoods = Utils.castView(view, R.id.rlyt_goods, "field 'rlytGoods'", RelativeLayout.class);
        rlytGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
        target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoGoodsFragment target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this instance keeps no reference to the fragment after
        // unbind.
        this.target = null;

        target.videoView = null;
        target.statusBarView = null;
        target.ivBack = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvSaleNumber = null;
        target.rlytGoods = null;
        target.ivPlay = null;
        target.cvImg = null;
        target.llytPrice = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer reference it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlytGoodsView.setOnClickListener(null);
        rlytGoodsView = null;
    }
}
