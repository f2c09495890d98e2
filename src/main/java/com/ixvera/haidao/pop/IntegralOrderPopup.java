/*
 * A full-screen, focusable popup that shows the cost of an exchange and passes both button clicks
 * to an OnOrderCallback. The constructor inflates the layout and wires it, and setPrice can
 * refresh the text afterwards. Neither button dismisses the popup, so the callback must call
 * dismiss when it should close.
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
 * 确认兑换弹窗: shows the points the exchange costs; 确定 calls submit, 取消 calls cancel.
 */
public class IntegralOrderPopup extends PopupWindow {

    private TextView tvPrice;

    /**
     * callback is only used inside the click listeners, so a null one fails only when a button is
     * pressed.
     */
    public IntegralOrderPopup(Context context, final OnOrderCallback callback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_integral_order, null);
        tvPrice = view.findViewById(R.id.tv_price);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // A fully transparent background (alpha 0), so only the inflated layout is drawn over the
        // full-screen window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setPrice(String price) {
        // Example: setPrice("200") shows 本次兑换需消耗200积分; a null price shows the word "null".
        tvPrice.setText("本次兑换需消耗" + price + "积分");
    }

    public interface OnOrderCallback {
        void submit();

        void cancel();
    }
}
