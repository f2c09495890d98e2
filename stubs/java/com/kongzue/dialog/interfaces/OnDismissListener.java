// Replaces OnDismissListener of Kongzue DialogV3 (com.kongzue.dialog), which Maven does not serve.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
