/*
 * A shared singleton that shows a bottom sheet with call, WeChat and cancel buttons.
 * getCommonDialog stores phone and listener in the singleton, then creates a new inner
 * CommonDialog that reads them when it prepares its UI. Each call overwrites these fields, so the
 * values in use are always those of the latest call.
 */
package com.ixvera.haidao.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.ixvera.haidao.R;

/**
 * 联系客服 bottom sheet, shared through one instance: 拨打电话 reports type 0, 微信客服 type 1;
 * the caller does the dialling or the chat.
 */
public class PopupWindowCommonBottomUtils {

    private static PopupWindowCommonBottomUtils instance;
    private CommonDialog dialog;
    private String phone;
    /**
     * Read by CommonDialog's click handlers at the moment of the click, not copied when the dialog
     * is created.
     */
    private OnCommonDialogClickListener listener;

    public static synchronized PopupWindowCommonBottomUtils getInstance() {
        if (instance == null)
            instance = new PopupWindowCommonBottomUtils();
        return instance;
    }

    public void getCommonDialog(Activity activity, String phone, OnCommonDialogClickListener listener) {
        // Assigned before the dialog is created and shown, because CommonDialog reads both when it
        // sets up its UI.
        this.phone = phone;
        this.listener = listener;
        dialog = new CommonDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * An inner, non-static class, so it reads the outer singleton's phone and listener directly.
     */
    class CommonDialog extends BottomBaseDialog<CommonDialog> {
        TextView tvPhone;
        TextView tvWechat;
        TextView tvCancel;

        public CommonDialog(Activity context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            // mContext comes from the base dialog and is the activity passed to the constructor.
            View inflate = View.inflate(mContext, R.layout.popu_common_bottom, null);
            tvPhone = inflate.findViewById(R.id.tv_phone);
            tvWechat = inflate.findViewById(R.id.tv_wechat);
            tvCancel = inflate.findViewById(R.id.tv_cancel);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Example: with phone "400-000-0000" the button reads 拨打电话 400-000-0000.
            tvPhone.setText("拨打电话 " + phone);
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the type is reported. listener is used without
                    // a null check, so getCommonDialog needs a non-null one.
                    dismiss();
                    listener.onItemClick(0);
                }
            });
            tvWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onItemClick(1);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only dismisses and reports nothing, the same as a touch outside the
                    // sheet.
                    dismiss();
                }
            });
        }
    }

    public interface OnCommonDialogClickListener {
        void onItemClick(int type);
    }
}
