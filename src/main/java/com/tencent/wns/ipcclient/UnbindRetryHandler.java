/*
 * Callback for the single repeated unbind that UnbindResponseHandler starts. Its result goes
 * directly to the original UnbindCallback, so no further retry happens.
 */
package com.tencent.wns.ipcclient;

import com.tencent.wns.ipc.callback.RemoteCallback;
import com.tencent.wns.ipc.model.BindRequest;
import com.tencent.wns.ipc.model.BindResult;

class UnbindRetryHandler extends RemoteCallback<BindRequest, BindResult> {

    final UnbindResponseHandler parent;

    UnbindRetryHandler(UnbindResponseHandler parent, BindResult response) {
        super(response);
        this.parent = parent;
    }

    @Override
    public void onResponse(BindResult response) {
        parent.callback.onUnbindFinished(response);
    }
}
