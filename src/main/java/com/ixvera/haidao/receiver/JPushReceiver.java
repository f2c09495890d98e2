/*
 * Subclasses JPush's message receiver without overriding anything, so inherited behaviour applies.
 */
package com.ixvera.haidao.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
