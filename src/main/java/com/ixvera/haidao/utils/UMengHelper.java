/*
 * Initializes the Umeng SDK with logging on and registers WeChat credentials for Umeng's social
 * features, reading static settings at call time.
 */
package com.ixvera.haidao.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UMengHelper {
    public static String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static String CHANNEL_ID = "umeng";
    public static int DEVICE_TYPE = 1;
    public static String MESSAGE_SECRET = "";
    public static String WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_ID";
    public static String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    /**
     * The fields are public and non-final, so any change to them must happen before this call to
     * take effect.
     */
    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL_ID, DEVICE_TYPE, MESSAGE_SECRET);
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin(WEIXIN_APP_KEY, WEIXIN_APP_SECRET);
    }
}
