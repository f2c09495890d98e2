// Replaces JPushMessageReceiver of the JPush SDK (cn.jpush.android.service), a push service Maven does not serve.
// No push service runs here, so the receiver base class handles nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
