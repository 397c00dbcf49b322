/*
 * Observer that acts only on configuration updates: it merges the received map into the host's
 * remoteConfig, copies the bind wait-time bounds into WaitTimeConfig, then applies them. Every
 * other event handler does nothing.
 */
package com.tencent.wns.ipcclient;

import android.os.Message;

import java.util.Map;

import unnamed.WaitTimeConfig;

class ConfigEventObserver extends WnsEventObserver {

    final WnsServiceHost host;

    ConfigEventObserver(WnsServiceHost host) {
        this.host = host;
    }

    @Override
    public void onReady() {}

    @Override
    public void onConfigUpdate(Map<String, Map<String, Object>> config) {
        // The merge runs first so the getLong reads below see the newly received values.
        host.remoteConfig.update(config);

        // When the merged config lacks a key, the defaults are 20 000 ms for the minimum and 120
        // 000 ms for the maximum.
        WaitTimeConfig.set("BindWaitTimeMin"
                , host.remoteConfig.getLong("BindWaitTimeMin", 20 * 1000L));

        WaitTimeConfig.set("BindWaitTimeMax"
                , host.remoteConfig.getLong("BindWaitTimeMax", 120 * 1000L));

        // apply is called once, after both bounds have been set.
        WaitTimeConfig.apply();
    }

    @Override
    public void onNamedCode(String eventName, int code) {}

    @Override
    public void onCode(int code) {}

    @Override
    public void onTextEvent(int eventId, String extras) {}

    @Override
    public void onDetailedEvent(int eventId, String statusCode, String extras) {}

    @Override
    public void onCodePair(int eventId, int code) {}

    @Override
    public void onTimedEvent(int eventId, long timestamp) {}

    @Override
    public void onTimestampEvent(long timestamp) {}

    @Override
    public void onLongEvent(long rtt, int eventId) {}

    @Override
    public void onLongDetailedEvent(long rtt, int eventId, String switchtype) {}

    @Override
    public void onOtherEvent(Message msg) {}
}
