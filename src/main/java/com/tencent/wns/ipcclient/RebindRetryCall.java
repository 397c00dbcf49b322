/*
 * Remote call that resends a pending request to the remote service, unless the request has already
 * finished.
 */
package com.tencent.wns.ipcclient;

import android.os.RemoteException;

import com.tencent.wns.ipc.WnsRemoteService;

class RebindRetryCall extends WnsServiceHost.RemoteCall {

    final WnsServiceHost.PendingRequest holder;

    RebindRetryCall(WnsServiceHost.PendingRequest holder) {
        // RemoteCall is an inner class of WnsServiceHost, so the holder's host must be supplied as
        // its enclosing instance.
        holder.host.super();
        this.holder = holder;
    }

    @Override
    public void execute() throws RemoteException {
        if (!holder.isFinished()) {
            WnsRemoteService service = holder.host.getRemoteService();
            if (service != null) {
                // The waiting flag stays false during the send and becomes true only if
                // sendRequest returns without throwing.
                holder.setWaitingRemote(false);
                service.sendRequest(holder.requestType, holder.getRequest().getData(), holder);
                holder.setWaitingRemote(true);
            } else {
                // With no service, any posts of this call queued under token this are removed, and
                // the holder is run directly instead.
                holder.host.serviceThread.getHandler().removeCallbacks(this, this);
                holder.run();
            }
        }
    }
}
