/*
 * Callback receiving the previous and current network state on each connectivity broadcast.
 */
package com.tencent.base.os.info;

public interface NetworkStateListener {

    void onNetworkStateChanged(NetworkState oldState, NetworkState newState);
}
