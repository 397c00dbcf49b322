/*
 * Receives the IPC result of a quick-verification request, rebuilds a WnsPacket from the bundle
 * and only logs its sequence number and contents.
 */
package com.tencent.wns.service;

import android.os.Bundle;

import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.WnsPacket;

import unnamed.LogDispatcher;

class QuickVerificationReceiver extends RemoteCallback.Stub {

    final WnsService2 service;

    QuickVerificationReceiver(WnsService2 service) {
        this.service = service;
    }

    @Override
    public void onResult(Bundle data) {
        WnsPacket packet = null;
        try
        {
            packet = new WnsPacket(data);
        } catch (OutOfMemoryError e)
        {
            // An out-of-memory failure while unpacking is logged and swallowed, so nothing else is
            // logged for that response.
            LogDispatcher.error("WnsBinder", "DebugMode:" + e.toString());
            packet = null;
        }
        if (packet != null) {
            LogDispatcher.debug("WnsBinder", "QuickVerification:seqno [" + packet.getSeqNo() + "] recv response:" + packet.toString());
        }
    }
}
