/*
 * A full-screen, focusable PopupWindow that shows a notice with one button. The public constructor
 * uses the purchase layout, and the protected one lets a subclass such as ScanResultPopup supply
 * its own layout.
 */
package com.ixvera.haidao.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.haidao.R;

/**
 * 购票成功弹窗, shown after a fishing ticket is paid; 我知道了 closes it.
 */
public class PurchaseFishPopup extends PopupWindow {

    public PurchaseFishPopup(Context context) {
        this(context, R.layout.pop_purchase_fish);
    }

    /**
     * A notice of the given layout, whose tv_confirm closes it.
     */
    protected PurchaseFishPopup(Context context, int layoutId) {
        super(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // Every layout passed in must contain tv_confirm; without it findViewById returns null and
        // this line throws.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A transparent background, so the layout is drawn directly over the full-screen window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
