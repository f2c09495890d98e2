// Replaces OnMenuItemClickListener of Kongzue DialogV3 (com.kongzue.dialog), which Maven does not serve.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
