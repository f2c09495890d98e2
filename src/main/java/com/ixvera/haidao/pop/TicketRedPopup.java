/*
 * Shows a full-screen ticket popup whose two buttons only report to the OnOrderCallback given at
 * construction. Neither button dismisses the popup itself, so the callback decides whether to
 * close it, open the ticket, or both. setName fills the single text view.
 */
package com.ixvera.haidao.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.haidao.R;

/**
 * 鱼票红包弹窗: 开 calls submit (open the ticket), 关闭 calls cancel.
 */
public class TicketRedPopup extends PopupWindow {

    private TextView tvName;

    /**
     * callback is captured by both click listeners; a null callback goes unnoticed until a button
     * is tapped.
     */
    public TicketRedPopup(Context context, final OnOrderCallback callback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_ticket_red, null);
        tvName = view.findViewById(R.id.tv_name);
        view.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies; the popup stays open until the callback or someone else calls
                // dismiss.
                callback.submit();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Can be called at any time after construction, because tvName is looked up in the
     * constructor.
     */
    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * Implementations receive submit for the open button and cancel for the close button; no
     * arguments are passed, so any ticket context must live in the implementer.
     */
    public interface OnOrderCallback {
        void submit();

        void cancel();
    }
}
