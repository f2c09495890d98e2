/*
 * One shared loading dialog for the whole app. loading and dismissLoading may be called from any
 * thread, and both move to the main looper through runOnMain. mDialog and mActivity together
 * record what is showing and on which page. They are read and written only inside those
 * main-thread runnables, so no locking is needed. Showing on a new page first dismisses the dialog
 * left on the previous page.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * 全局共用的一个加载框。loading 可以在子线程调用，显示和关闭都在主线程进行。
 */
public class StyledDialogUtils {
    private static StyledDialogUtils sInstance;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mDialog;
    private Activity mActivity;

    public static synchronized StyledDialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new StyledDialogUtils();
        }
        return sInstance;
    }

    /**
     * 显示加载框；已在同一页面显示时不重复显示。非 Activity 的 Context 不显示。
     */
    public void loading(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!(context instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (mDialog != null && mDialog.isShowing() && mActivity == activity) {
                    return;
                }
                // Clears any dialog from another page, or a stale one no longer showing, before a
                // new one is made.
                dismiss();
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(new ProgressBar(activity));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                mDialog = dialog;
                mActivity = activity;
            }
        });
    }

    /**
     * 关闭加载框；没有显示时什么也不做。
     */
    public void dismissLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private void dismiss() {
        if (mDialog != null) {
            // The page that showed it may already be gone; its window then is gone too.
            if (mDialog.isShowing() && mActivity != null && !mActivity.isDestroyed()) {
                mDialog.dismiss();
            }
            // References are dropped even when dismiss is skipped, so a destroyed page is not held
            // on to.
            mDialog = null;
            mActivity = null;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the work runs inline, so the dialog state is updated before the
            // caller continues; other threads queue it on the handler.
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
