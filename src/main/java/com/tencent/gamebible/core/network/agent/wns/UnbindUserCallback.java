/*
 * Completes the unbind started by WnsNetworkAgent.release by logging the result, sub and business
 * codes and the message, whatever the result was; it changes no state.
 */
package com.tencent.gamebible.core.network.agent.wns;

import unnamed.LegacyLog;

class UnbindUserCallback implements com.tencent.wns.client.inte.callback.UnbindCallback {

    final WnsNetworkAgent owner;

    UnbindUserCallback(WnsNetworkAgent owner) {
        this.owner = owner;
    }

    @Override
    public void onUnbindFinished(com.tencent.wns.ipc.model.BindResult result) {
        LegacyLog.info("WnsNetworkAgent", String.format(
                "onUnbindFinished [wnsCode:%d,subCode:%d,bizCode:%d,errorMsg:%s]",
                result.getResultCode(), result.getSubCode(), result.getBizCode(), result.getErrorMessage()));
    }
}
