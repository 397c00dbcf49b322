/*
 * Runnable that calls the host's onServiceConnected with the WnsMain component name and a null
 * binder, so a client waiting on a bind that failed twice is still notified.
 */
package com.tencent.wns.ipcclient;

import android.content.ComponentName;

import com.tencent.base.AppContext;

import unnamed.LogDispatcher;

class BindFailureNotifier implements Runnable {

    final WnsServiceHost host;

    BindFailureNotifier(WnsServiceHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        LogDispatcher.info("WnsClient", "bindService() twice failed , then inform the client by called onServiceConnected()");
        host.onServiceConnected(new ComponentName(AppContext.getContext(), "com.tencent.wns.service.WnsMain"), null);
    }
}
