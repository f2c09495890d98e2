package com.ixvera.haidao.pop;

import android.content.Context;

import com.ixvera.haidao.R;

/**
 * 扫码结果弹窗: tells the user the scanned code carries no goods to show; 我知道了 closes it.
 */
public class ScanResultPopup extends PurchaseFishPopup {

    public ScanResultPopup(Context context) {
        // pop_scan_result must contain tv_confirm, which closes the popup.
        super(context, R.layout.pop_scan_result);
    }
}
