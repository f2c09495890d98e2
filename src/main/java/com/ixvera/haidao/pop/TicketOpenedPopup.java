/*
 * Shows a full-screen popup for an opened ticket, with the hall name, seat and prize; the confirm
 * button only dismisses it. The three setters write into views found in the constructor, so they
 * work before or after the popup is shown.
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
 * 鱼票已开启弹窗: hall name, seat number and prize of an opened ticket; 我知道了 closes it.
 */
public class TicketOpenedPopup extends PopupWindow {

    private TextView tvName;
    private TextView tvSeat;
    private TextView tvPrize;

    public TicketOpenedPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_ticket_opened, null);
        tvName = view.findViewById(R.id.tv_name);
        tvSeat = view.findViewById(R.id.tv_seat);
        tvPrize = view.findViewById(R.id.tv_prize);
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
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setSeat(String seat) {
        // The label is prepended here, so callers pass only the raw seat text; string
        // concatenation turns a null seat into "座位号：null".
        tvSeat.setText("座位号：" + seat);
    }

    public void setPrize(String prize) {
        // Same prefixing as setSeat: a prize of "10" shows as "奖励：10".
        tvPrize.setText("奖励：" + prize);
    }
}
