/*
 * A singleton that builds and shows a new QR-code Dialog on each getCommonDialog call. The image
 * URL comes from NetUrlUtils.createPhotoUrl and is loaded into iv_code with a default placeholder
 * picture. The dialog field holds only the most recent dialog.
 */
package com.ixvera.haidao.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;

/**
 * 我的二维码 dialog, shared through one instance: shows the user's QR image; 关闭 closes it and
 * reports onItemClick.
 */
public class PopuCodeDialogUtils {

    /**
     * Created lazily under the class lock and kept for the life of the process.
     */
    private static PopuCodeDialogUtils instance;
    /**
     * Replaced on every getCommonDialog call.
     */
    private Dialog dialog;

    public static synchronized PopuCodeDialogUtils getInstance() {
        if (instance == null)
            instance = new PopuCodeDialogUtils();
        return instance;
    }

    public void getCommonDialog(Activity activity, String qrCode, OnCommonDialogClickListener listener) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.popu_code, null);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(qrCode), ivCode, activity, R.mipmap.ic_default_pic);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // listener may be null, and the dialog is dismissed either way; a touch outside
                // closes the dialog without calling the listener.
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // The window background is transparent, so only the layout's own shapes are visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface OnCommonDialogClickListener {
        void onItemClick();
    }
}
