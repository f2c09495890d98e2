/*
 * Fans out payment results to every registered listener through one shared instance. A page
 * registers itself before paying and removes itself when done, and whatever receives the payment
 * result calls the matching notify method.
 */
package com.ixvera.haidao.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：支付页注册监听，收到支付结果的地方调用 notify 方法
 */
public class PayListenerUtils {
    private static PayListenerUtils sInstance;
    private final List<PayResultListener> mListeners = new ArrayList<>();

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayListenerUtils();
        }
        return sInstance;
    }

    public void addListener(PayResultListener listener) {
        // A listener that is already registered is not added again, so it is called at most once
        // per result.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void notifySuccess() {
        // The loop runs over a copy, so a listener that removes itself inside its callback does
        // not break the iteration with a ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPaySuccess();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayCancel();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayError();
        }
    }
}
