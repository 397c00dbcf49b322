/*
 * Wraps a caller's TransferCallback. Before forwarding each response, it records a success or a
 * failure with CrashProtectUtil, unless crash stats are suppressed.
 */
package com.tencent.wns.ipcclient;

import com.tencent.base.AppContext;
import com.tencent.wns.client.inte.callback.TransferCallback;
import com.tencent.wns.ipc.callback.TransferRemoteCallback;
import com.tencent.wns.ipc.model.TransferRequest;
import com.tencent.wns.ipc.model.WnsPacket;

import unnamed.CrashProtectUtil;

class ResponseCallback extends TransferRemoteCallback {

    final WnsClientImpl host;
    final TransferCallback callback;

    ResponseCallback(WnsClientImpl host, TransferCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(TransferRequest request, WnsPacket response) {
        // Recording needs an initialized AppContext and an explicit false in suppressCrashStats; a
        // null value counts as suppressed.
        if (AppContext.getContext() != null && host.suppressCrashStats != null && !host.suppressCrashStats){
           // Result code 5 is recorded as a failure; any other code, including 0, is recorded as a
           // success.
           if(response.getResultCode() == 5||response.getResultCode()== 5){
               CrashProtectUtil.recordFailure();
           }
            else
               CrashProtectUtil.recordSuccess();
        }

        callback.onTransferFinished(response);
    }
}
