// Replaces UMShareAPI of the Umeng social SDK (com.umeng.socialize), a sign-in service Maven does not serve.
// Signing in goes through the platform's own app; this stand-in cannot drive that app, so getPlatformInfo
// reports onError: that the app is not installed, or otherwise that the sign-in is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String message = isInstalled(activity, platform) ? platform + "登录不可用" : "未安装" + platform;
        listener.onError(platform, 2, new Throwable(message));
    }

    private static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
