/*
 * Callback for the single repeated bind that BindResponseHandler starts. Its result goes straight
 * to the original caller's BindCallback, so a second retryable failure is not retried again.
 */
package com.tencent.wns.ipcclient;

import com.tencent.wns.ipc.callback.RemoteCallback;
import com.tencent.wns.ipc.model.BindRequest;
import com.tencent.wns.ipc.model.BindResult;

class BindRetryHandler extends RemoteCallback<BindRequest, BindResult> {

    final BindResponseHandler parent;

    BindRetryHandler(BindResponseHandler parent, BindResult response) {
        super(response);
        this.parent = parent;
    }

    @Override
    public void onResponse(BindResult response) {
        parent.callback.onBindFinished(response);
    }
}
