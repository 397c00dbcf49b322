/*
 * Handler callback that lets the host consume its own internal messages first. Any other message
 * is broadcast to the host's observers, such as WnsEventObserver subclasses.
 */
package com.tencent.wns.ipcclient;

import android.os.Handler;
import android.os.Message;

class HostMessageForwarder implements Handler.Callback {

    final WnsServiceHost host;

    HostMessageForwarder(WnsServiceHost host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!host.handleInternalMessage(msg)) {
            host.setChanged();
            host.notifyObservers(msg);
        }
        // Returning false lets the Handler still run its own handleMessage.
        return false;
    }
}
