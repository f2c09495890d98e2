// Replaces OpenAuthTask of the Alipay SDK (com.alipay.sdk:alipaysdk-android). Authorising an account goes through
// the Alipay app or Alipay's web page, an outside service this host cannot reach, so the stand-in answers at once
// that the account was not authorised.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class OpenAuthTask {
    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(4000, "未授权", new Bundle()));
    }
}
