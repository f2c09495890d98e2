// Replaces WaitDialog of Kongzue DialogV3 (com.kongzue.dialog.v3), which Maven does not serve.
// One waiting dialog at a time, shown with Android's ProgressDialog.
package com.kongzue.dialog.v3;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog {
    private static ProgressDialog sDialog;

    public static void show(AppCompatActivity context, String message) {
        dismiss();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
