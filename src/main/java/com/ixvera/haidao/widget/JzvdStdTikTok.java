package com.ixvera.haidao.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 短视频播放器 (JzvdStd)，可隐藏底部细进度条
 */
public class JzvdStdTikTok extends JzvdStd {

    /**
     * Constructors mirror JzvdStd so the player can be created in code or from XML.
     */
    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param hide true 时底部细进度条一直不可见
     */
    public void setHideProgress(boolean hide) {
        // JzvdStd shows and hides the bar itself on many state changes (some of them posted), so
        // it is made see-through instead of fighting its visibility.
        bottomProgressBar.setAlpha(hide ? 0f : 1f);
    }
}
