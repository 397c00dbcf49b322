package com.tencent.wns.ipc.callback;

import com.tencent.wns.ipc.model.TransferRequest;
import com.tencent.wns.ipc.model.WnsPacket;

/**
 * Client side of a transfer: hears the request with its outcome.
 */
public abstract class TransferRemoteCallback {

    public abstract void onResponse(TransferRequest request, WnsPacket response);
}
