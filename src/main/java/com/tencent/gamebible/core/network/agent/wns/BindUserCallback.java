package com.tencent.gamebible.core.network.agent.wns;

import unnamed.LegacyLog;

class BindUserCallback implements com.tencent.wns.client.inte.a.a_2 {

    final WnsNetworkAgent owner;
    final long userId;

    BindUserCallback(WnsNetworkAgent owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void a(com.tencent.wns.client.inte.b.b_2 result) {
        // just for record
        if (result.b() == 0) {
            // A non-zero main code leaves the previously bound id in place; every result is logged
            // either way.
            owner.boundUserId = userId;
        }
        LegacyLog.info("WnsNetworkAgent", String.format(
                "onBindFinished [wnsCode:%d,subCode:%d,bizCode:%d,errorMsg:%s]",
                result.b(), result.a(), result.c(), result.d()));
    }
}
