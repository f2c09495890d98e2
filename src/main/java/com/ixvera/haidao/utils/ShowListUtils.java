/*
 * Shows a bottom menu of strings with the older kongzue dialog v3 library and passes the picked
 * entry's text and position to an OnSelectItem callback.
 */
package com.ixvera.haidao.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.haidao.R;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.List;

public class ShowListUtils {
    public static void show(Activity mContext, String title, List<String> data, OnSelectItem mOnSelectItem) {
        // The cast needs an AppCompatActivity, and any other Activity throws ClassCastException
        // here. The index passed on is the entry's position in data.
        BottomMenu dialog = BottomMenu.show((AppCompatActivity) mContext, data, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                mOnSelectItem.onCallback(text, index);
            }
        }).setTitle(title + "").setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The text colors are set after the menu is created, and refreshView applies them to its
        // views.
        TextInfo menuTextInfo = new TextInfo();
        menuTextInfo.setFontColor(mContext.getResources().getColor(R.color.color_333333));
        dialog.setMenuTextInfo(menuTextInfo);
        TextInfo cancelButtonTextInfo = new TextInfo();
        cancelButtonTextInfo.setFontColor(mContext.getResources().getColor(R.color.theme));
        dialog.setCancelButtonTextInfo(cancelButtonTextInfo);
        dialog.refreshView();
        dialog.show();
    }

    public interface OnSelectItem {
        void onCallback(String text, int index);
    }
}
