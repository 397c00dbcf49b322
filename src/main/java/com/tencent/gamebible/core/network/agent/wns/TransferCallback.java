/*
 * Receives the WNS reply for one Request sent by WnsRequestAgent and moves its handling onto the
 * ThreadPool, where TransferFinishTask turns it into onReply or onFail.
 */
package com.tencent.gamebible.core.network.agent.wns;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.Request;

class TransferCallback implements com.tencent.wns.client.inte.callback.TransferCallback {

    final WnsRequestAgent owner;
    final Request request;

    TransferCallback(WnsRequestAgent owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onTransferFinished(com.tencent.wns.ipc.model.WnsPacket result) {
        ThreadPool.getInstance().submit(new TransferFinishTask(this, result));
    }
}
