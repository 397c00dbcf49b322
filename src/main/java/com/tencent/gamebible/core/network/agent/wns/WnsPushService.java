/*
 * Hands each batch of server pushes to a PushTask on the ThreadPool and returns true at once,
 * before any message is dispatched.
 */
package com.tencent.gamebible.core.network.agent.wns;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.wns.ipc.AbstractPushService;

import unnamed.PushMessage;

/**
 * @brief 服务器主动推送服务 
 */
public class WnsPushService extends AbstractPushService {

    @Override
    public boolean onPushMessages(PushMessage[] packets) {
        ThreadPool.getInstance().submit(new PushTask(this, packets));
        return true;
    }
}
