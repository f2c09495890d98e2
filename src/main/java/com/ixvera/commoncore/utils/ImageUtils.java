/*
 * Loads a URL into an ImageView through Glide. A placeholder can be shown while loading and on
 * failure, and the image can be center-cropped with rounded corners. Every variant first calls
 * canLoad, so a null context or a finishing or destroyed activity makes the call a silent no-op.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 图片加载工具类 (Glide)
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param placeholder 占位图和加载失败时显示的图片 (drawable、mipmap 或 color)
     */
    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角半径 (px)
     */
    public static void getCircularPic(String url, ImageView imageView, Context context, int radius, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bitmap that
        // fills the view; in the reverse order, cropping could cut the rounded corners away.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Glide 不能在已销毁的页面上开始加载
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts that are not activities, such as the application context, are always allowed.
        return true;
    }
}
