/*
 * Sends the result of an upload back to the remote caller as a WnsPacket bundle whose result code
 * reflects success.
 */
package com.tencent.wns.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.WnsPacket;

import unnamed.LogDispatcher;
import unnamed.UploadCallback2;

class UploadResultCallback implements UploadCallback2 {

    final WnsService2 service;
    final RemoteCallback ipcSender;

    UploadResultCallback(WnsService2 service, RemoteCallback ipcSender) {
        this.service = service;
        this.ipcSender = ipcSender;
    }

    @Override
    public void onComplete(boolean succ) {
        if (ipcSender != null) {
            try {
                // Logged at warn level so the outcome shows up even with quieter logging.
                LogDispatcher.warn("WnsBinder", "upload succ ? " + succ);

                WnsPacket packet = new WnsPacket();
                // Result code 0 means the upload succeeded and 582 means it failed. A
                // RemoteException from a client that has gone away is only logged.
                packet.setResultCode(succ ? 0 : 582);

                Bundle resp = packet.toBundle();
                ipcSender.onResult(resp);
            } catch (RemoteException e) {
                LogDispatcher.infoWithThrowable("WnsBinder", e.getMessage(), e);
            }
        }
    }

}
