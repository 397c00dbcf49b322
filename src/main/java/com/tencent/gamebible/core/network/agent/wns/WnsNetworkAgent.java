/*
 * cancel starts a bind for the given user id, and its BindUserCallback sets boundUserId on
 * success. release starts an unbind for that id, and does nothing while it is still 0. send
 * delivers one payload to each registered callback.
 */
package com.tencent.gamebible.core.network.agent.wns;

import android.content.Context;

import java.util.HashSet;

import unnamed.LegacyLog;
import unnamed.NetworkAgent;

/**
 * @brief wns network agent, binds and unbinds the user and dispatches push messages
 * to the registered callbacks
 */
public class WnsNetworkAgent implements NetworkAgent {

    /**
     * Zero until a bind reports result code 0.
     */
    long boundUserId;
    private HashSet<ResponseCallback> listeners = new HashSet<ResponseCallback>();

    @Override
    public void init(Context context) {
        WnsClientManager.getInstance();
    }

    @Override
    public void cancel(long userId) {
        LegacyLog.info("WnsNetworkAgent", "bind userId:" + userId);
        WnsClientManager.getInstance().getWnsService().registerCallback(String.valueOf(userId),
                new BindUserCallback(this, userId));
    }

    @Override
    public void release() {
        if (boundUserId != 0) {
            LegacyLog.info("WnsNetworkAgent", "unbind userId:" + boundUserId);
            WnsClientManager.getInstance().getWnsService().registerListener(String.valueOf(boundUserId),
                    new UnbindUserCallback(this));
        }
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        // Kept in a set, so registering the same callback twice still gives one delivery per send.
        listeners.add(callback);
    }

    @Override
    public void send(long userId, byte[] payload) {
        // Every non-null callback gets the same payload array, in the set's unspecified order.
        for (ResponseCallback listener : listeners) {
            if (listener != null) {
                listener.onResponse(userId, payload);
            }
        }
    }
}
