package com.tencent.wns.ipcclient;

import com.tencent.wns.client.inte.callback.BindCallback;
import com.tencent.wns.ipc.callback.RemoteCallback;
import com.tencent.wns.ipc.model.BindRequest;
import com.tencent.wns.ipc.model.BindResult;

import unnamed.ErrorMessages2;

/**
 * A nonzero result that ErrorMessages2 marks retryable triggers one rebind of the same request. Any
 * other result goes straight to the caller.
 */
class BindResponseHandler extends RemoteCallback<BindRequest, BindResult> {

    final WnsClientImpl host;
    final BindRequest request;
    final BindCallback callback;

    BindResponseHandler(WnsClientImpl host, BindResult response, BindRequest request, BindCallback callback) {
        super(response);
        this.host = host;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(BindResult response) {
        // The retry handler forwards whatever comes back, so each bind is retried at most once.
        if (response.getResultCode() != 0 && ErrorMessages2.isRetryable(response.getResultCode()))
            host.bind(request, new BindRetryHandler(this, new BindResult()));
        else
            callback.onBindFinished(response);
    }
}
