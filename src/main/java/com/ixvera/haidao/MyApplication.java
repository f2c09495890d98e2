/*
 * Application entry point. onCreate stores the instance in a static field, creates the shared
 * preference store and initializes the libraries. Static helpers start activities with optional
 * extras, read the screen width, choose the local path of a picked image, and check whether a
 * given package is installed.
 */
package com.ixvera.haidao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.utils.PreferenceProvider;
import com.ixvera.haidao.utils.UMengHelper;
import com.kongzue.dialogx.DialogX;
import com.luck.picture.lib.entity.LocalMedia;

public class MyApplication extends Application {
    /**
     * Set in onCreate; getWidth dereferences it, so it must not be called before the application
     * is created.
     */
    private static MyApplication sInstance;

    /**
     * 本地保存的用户信息，onCreate 里创建，所有页面直接读取
     */
    public static PreferenceProvider mPreferenceProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mPreferenceProvider = new PreferenceProvider(this);
        // utilcodex (SPUtils, ToastUtils.showShort) reads the application from here.
        Utils.init(this);
        DialogX.init(this);
        UMengHelper.init(this);
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    /**
     * @param bundle 作为 Intent 的 extras 传给新页面，可为 null
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity, such as this
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 结果回到 activity 的 onActivityResult
     */
    public static void openActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getWidth() {
        return sInstance.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 选中图片在本机上的文件路径：压缩图、裁剪图、沙盒副本、原图依次取第一个有的
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        // Each step needs both the flag, where there is one, and a non-empty path, so an empty
        // path falls through to the next choice. getPath is the fallback and is returned even if
        // empty.
        if (media.isCompressed() && !StringUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !StringUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!StringUtils.isEmpty(media.getSandboxPath())) {
            return media.getSandboxPath();
        }
        if (!StringUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    /**
     * 是否安装了微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false; flags of 0 ask only for basic info.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
