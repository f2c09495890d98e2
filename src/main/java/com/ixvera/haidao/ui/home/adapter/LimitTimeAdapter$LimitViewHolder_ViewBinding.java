/*
 * Binds the fourteen views of a limit-time row to the fields of LimitTimeAdapter.LimitViewHolder
 * and clears them again. The constructor looks up each view by id inside the row's root view and
 * stores it on the holder. unbind then drops the holder reference and nulls every field, and it
 * can run only once per binding.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class LimitTimeAdapter$LimitViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null once unbind has run, which is what the
     * repeat-call check tests.
     */
    private LimitTimeAdapter.LimitViewHolder target;

    /**
     * Each lookup searches source for the id and casts the view found to the given class. A
     * missing id, or a view of another type, throws with the quoted field name in the message, so
     * the row layout must contain all fourteen ids with matching types.
     */
    public LimitTimeAdapter$LimitViewHolder_ViewBinding(LimitTimeAdapter.LimitViewHolder target, View source) {
        this.target = target;

        target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
        target.seekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'seekProgress'", AppCompatSeekBar.class);
        target.tvRobNum = Utils.findRequiredViewAsType(source, R.id.tv_rob_num, "field 'tvRobNum'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.rlytProcess = Utils.findRequiredViewAsType(source, R.id.rlyt_process, "field 'rlytProcess'", RelativeLayout.class);
        target.tvRob = Utils.findRequiredViewAsType(source, R.id.tv_rob, "field 'tvRob'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.llytTime = Utils.findRequiredViewAsType(source, R.id.llyt_time, "field 'llytTime'", LinearLayout.class);
        target.tvSurplusText = Utils.findRequiredViewAsType(source, R.id.tv_surplus_text, "field 'tvSurplusText'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    }

    @Override
    public void unbind() {
        LimitTimeAdapter.LimitViewHolder target = this.target;
        // A second unbind on this binding ends here and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so any later unbind on this
        // binding takes the throwing branch above.
        this.target = null;

        target.cvImg = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvLimitNum = null;
        target.seekProgress = null;
        target.tvRobNum = null;
        target.tvSpeed = null;
        target.rlytProcess = null;
        target.tvRob = null;
        target.tvPrice = null;
        target.ivImg = null;
        target.llytTime = null;
        target.tvSurplusText = null;
        target.tvSurplus = null;
    }
}
