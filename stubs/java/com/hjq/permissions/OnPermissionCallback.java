// Replaces OnPermissionCallback of XXPermissions (com.hjq.permissions), which Maven does not serve.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
