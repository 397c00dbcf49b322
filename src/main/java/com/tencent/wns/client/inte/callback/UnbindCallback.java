/*
 * Callback that receives the BindResult once an unbind finishes.
 */
package com.tencent.wns.client.inte.callback;

import com.tencent.wns.ipc.model.BindResult;

public interface UnbindCallback {

    void onUnbindFinished(BindResult result);
}
