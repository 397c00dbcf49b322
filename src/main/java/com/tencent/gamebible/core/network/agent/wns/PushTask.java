/*
 * A worker-thread job submitted by WnsPushService that hands each pushed message's id and payload
 * to NetworkManager.send, in array order.
 */
package com.tencent.gamebible.core.network.agent.wns;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.NetworkManager;
import unnamed.PushMessage;

class PushTask implements ThreadPool.Job {

    final WnsPushService service;
    final PushMessage[] packets;

    PushTask(WnsPushService service, PushMessage[] packets) {
        this.service = service;
        this.packets = packets;
    }

    @Override
    public Void run(ThreadPool.JobContext jc) {
        for (PushMessage msg : packets) {
            // Null entries are skipped, and the rest of the batch is still sent.
            if (msg != null) {
                // just dispatch push message
                NetworkManager.getInstance().send(msg.getId(), msg.getPayload());
            }
        }
        return null;
    }
}
