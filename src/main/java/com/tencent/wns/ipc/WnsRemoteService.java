package com.tencent.wns.ipc;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The WNS service as its clients call it. A request is a Bundle of its arguments; the result comes
 * back through the callback as a Bundle too.
 */
public interface WnsRemoteService {
    int REQUEST_TRANSFER = 1;
    int REQUEST_BIND = 2;
    int REQUEST_PUSH_REGISTER = 3;

    void setExtraParam(String key, String value) throws RemoteException;

    void sendRequest(int type, Bundle data, RemoteCallback callback) throws RemoteException;
}
