/*
 * Handler callback that consumes nothing: it returns false for every message, so the Handler falls
 * through to its own handleMessage.
 */
package com.tencent.wns.ipcclient;

import android.os.Handler;
import android.os.Message;

class NoopMessageCallbackAlt implements Handler.Callback {

    final WnsServiceHost host;

    NoopMessageCallbackAlt(WnsServiceHost host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
