/*
 * Remote call that passes one key/value pair to the remote service's setExtraParam. When no
 * service is available, the pair is dropped without error.
 */
package com.tencent.wns.ipcclient;

import android.os.RemoteException;

import com.tencent.wns.ipc.WnsRemoteService;

class StringPairCall extends WnsServiceHost.RemoteCall {

    final WnsServiceHost host;
    final String key;
    final String value;

    StringPairCall(WnsServiceHost host, String key, String value) {
        // RemoteCall is an inner class, so it needs the host as its enclosing instance.
        host.super();
        this.host = host;
        this.key = key;
        this.value = value;
    }

    @Override
    public void execute() throws RemoteException {
        WnsRemoteService service = host.getRemoteService();
        if (service != null)
            service.setExtraParam(key, value);
    }
}
