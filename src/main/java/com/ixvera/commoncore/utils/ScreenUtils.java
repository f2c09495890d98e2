/*
 * Returns the screen width in pixels from the context's display metrics.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
