/*
 * Callback that receives the BindResult once a bind finishes.
 */
package com.tencent.wns.client.inte.callback;

import com.tencent.wns.ipc.model.BindResult;

public interface BindCallback {

    void onBindFinished(BindResult result);
}
