/*
 * Decides whether an image load should start by checking that the Activity behind a Context is
 * neither finishing nor destroyed.
 */
package com.ixvera.haidao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    /**
     * 用于判断当前Activity是否已经destroy了。 如果Activity被destroy了，那么我们应该取消加载
     *
     * @return true：加载 false：不加载
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }


    private static boolean isDestroy(Activity activity) {
        if (activity == null) return true;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
