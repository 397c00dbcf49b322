package com.tencent.base.os.info;

/**
 * The kind of network the device was on at one moment.
 */
public class NetworkState {
    private final NetworkType type;

    NetworkState(NetworkType type) {
        this.type = type;
    }

    public NetworkType getType() {
        return type;
    }
}
