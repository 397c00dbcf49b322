package com.tencent.gamebible.core.network.agent.wns;

import unnamed.LegacyLog;

/**
 * Only logs the outcome; boundUserId keeps its value after an unbind.
 */
class UnbindUserCallback implements com.tencent.wns.client.inte.a.c {

    final WnsNetworkAgent owner;

    UnbindUserCallback(WnsNetworkAgent owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.tencent.wns.client.inte.b.e result) {
        LegacyLog.info("WnsNetworkAgent", String.format(
                "onUnbindFinished [wnsCode:%d,subCode:%d,bizCode:%d,errorMsg:%s]",
                result.b(), result.a(), result.c(), result.d()));
    }
}
