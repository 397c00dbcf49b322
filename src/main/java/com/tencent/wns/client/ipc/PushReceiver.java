package com.tencent.wns.client.ipc;

import android.content.BroadcastReceiver;

import com.tencent.base.AppContext;

/**
 * pushAction is built once, at class initialization, so AppContext must already know the package
 * name.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    /**
     * Broadcast action for WNS push messages to this app
     */
    public static String pushAction = String.format("wns.push.to.%s", AppContext.getPackageName());
}
