/*
 * Completes the bind that WnsNetworkAgent.cancel starts. On result code 0 it records the user id
 * in the agent, which release later reads to unbind. It logs the codes and message of every
 * outcome.
 */
package com.tencent.gamebible.core.network.agent.wns;

import unnamed.LegacyLog;

class BindUserCallback implements com.tencent.wns.client.inte.callback.BindCallback {

    final WnsNetworkAgent owner;
    final long userId;

    BindUserCallback(WnsNetworkAgent owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onBindFinished(com.tencent.wns.ipc.model.BindResult result) {
        // just for record
        if (result.getResultCode() == 0) {
            owner.boundUserId = userId;
        }
        LegacyLog.info("WnsNetworkAgent", String.format(
                "onBindFinished [wnsCode:%d,subCode:%d,bizCode:%d,errorMsg:%s]",
                result.getResultCode(), result.getSubCode(), result.getBizCode(), result.getErrorMessage()));
    }
}
