// Replaces PlatformConfig of the Umeng social SDK (com.umeng.socialize), a sign-in service Maven does not serve.
package com.umeng.socialize;

public class PlatformConfig {
    static String sWeixinAppId;
    static String sWeixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }
}
