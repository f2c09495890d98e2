// Replaces BottomMenu of Kongzue DialogV3 (com.kongzue.dialog.v3), which Maven does not serve.
// A Dialog at the bottom of the screen: optional title, one row per menu entry and a cancel row.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu {
    private final AppCompatActivity mContext;
    private final List<String> mMenuList;
    private final OnMenuItemClickListener mListener;
    private final Dialog mDialog;
    private String mTitle;
    private OnDismissListener mOnDismissListener;
    private TextInfo mMenuTextInfo = new TextInfo();
    private TextInfo mCancelButtonTextInfo = new TextInfo();

    private BottomMenu(AppCompatActivity context, List<String> menuList, OnMenuItemClickListener listener) {
        mContext = context;
        mMenuList = menuList == null ? new ArrayList<>() : menuList;
        mListener = listener;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnDismissListener(d -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public static BottomMenu show(AppCompatActivity context, List<String> menuList, OnMenuItemClickListener listener) {
        BottomMenu bottomMenu = new BottomMenu(context, menuList, listener);
        bottomMenu.show();
        return bottomMenu;
    }

    public BottomMenu setTitle(String title) {
        mTitle = title;
        refreshView();
        return this;
    }

    public BottomMenu setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public BottomMenu setMenuTextInfo(TextInfo textInfo) {
        mMenuTextInfo = textInfo;
        return this;
    }

    public BottomMenu setCancelButtonTextInfo(TextInfo textInfo) {
        mCancelButtonTextInfo = textInfo;
        return this;
    }

    /** Rebuilds the content with the current title, entries and text colours. */
    public void refreshView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(mTitle)) {
            root.addView(row(mTitle, 0xFF999999, null));
        }
        for (int i = 0; i < mMenuList.size(); i++) {
            final int index = i;
            final String text = mMenuList.get(i);
            root.addView(row(text, mMenuTextInfo.getFontColor(0xFF333333), v -> {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onClick(text, index);
                }
            }));
        }
        View gap = new View(mContext);
        gap.setBackgroundColor(0xFFF5F5F5);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        root.addView(row("取消", mCancelButtonTextInfo.getFontColor(0xFF333333), v -> mDialog.dismiss()));
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        refreshView();
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private TextView row(String text, int color, View.OnClickListener listener) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(50));
        row.setOnClickListener(listener);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
