package com.tencent.wns.ipcclient;

import com.tencent.wns.client.inte.callback.UnbindCallback;
import com.tencent.wns.ipc.callback.RemoteCallback;
import com.tencent.wns.ipc.model.BindRequest;
import com.tencent.wns.ipc.model.BindResult;

import unnamed.ErrorMessages2;

/**
 * A nonzero result that ErrorMessages2 marks retryable triggers one repeat of the same unbind. Any
 * other result goes straight to the caller.
 */
class UnbindResponseHandler extends RemoteCallback<BindRequest, BindResult> {

    final WnsClientImpl host;
    final BindRequest request;
    final UnbindCallback callback;

    UnbindResponseHandler(WnsClientImpl host, BindResult response, BindRequest request, UnbindCallback callback) {
        super(response);
        this.host = host;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(BindResult response) {
        // The retry handler forwards whatever comes back, so each unbind is retried at most once.
        if (response.getResultCode() != 0 && ErrorMessages2.isRetryable(response.getResultCode()))
            host.bind(request, new UnbindRetryHandler(this, new BindResult()));
        else
            callback.onUnbindFinished(response);
    }
}
