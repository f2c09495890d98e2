/*
 * Shows a confirm/cancel DialogX message and passes the button the user pressed to an
 * OnRemindCallback.
 */
package com.ixvera.haidao.utils;

import android.app.Activity;
import android.graphics.Color;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

public class RemindUtils {
    public static void OnRemind(Activity mContext, String title, String msg, OnRemindCallback onRemindCallback) {
        // Prefixing with "" turns a null title or message into the text "null". Both listeners
        // return false, so the dialog closes after the callback runs.
        MessageDialog.show("" + title, "" + msg, "确定", "取消")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                .setOkButtonClickListener((dialog, v) -> {
                    onRemindCallback.submit();
                    return false;
                })
                .setCancelButtonClickListener((baseDialog, v) -> {
                    onRemindCallback.cancel();
                    return false;
                })
                .show();
    }

    public interface OnRemindCallback {
        void submit();

        void cancel();
    }
}
