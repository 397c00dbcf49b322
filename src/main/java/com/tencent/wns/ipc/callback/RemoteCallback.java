package com.tencent.wns.ipc.callback;

import android.os.Bundle;

import com.tencent.wns.ipc.data.WnsResult;

/**
 * Client side of a call to the service: the service's result Bundle is read into the response
 * given at construction, which then goes to onResponse.
 */
public abstract class RemoteCallback<REQ, RESP extends WnsResult> {
    private final RESP response;

    public RemoteCallback(RESP response) {
        this.response = response;
    }

    public void onResult(Bundle result) {
        response.toBundle().putAll(result);
        onResponse(response);
    }

    public abstract void onResponse(RESP response);
}
