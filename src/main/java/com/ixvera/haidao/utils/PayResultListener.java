/*
 * Callback for the outcome of a payment: success, cancel or error.
 */
package com.ixvera.haidao.utils;

public interface PayResultListener {
    void onPaySuccess();

    void onPayCancel();

    void onPayError();
}
