/*
 * Read-only view of a push registration's Bundle that reads the bind flag, push info and device
 * info. A missing key gives false or null.
 */
package com.tencent.wns.ipc.data;

import android.os.Bundle;

/**
 * The arguments of a push registration.
 */
public class PushRegisterArgs {
    private final Bundle data;

    public PushRegisterArgs(Bundle data) {
        this.data = data;
    }

    public boolean isBind() {
        return data.getBoolean("bind");
    }

    public String getPushInfo() {
        return data.getString("push.info");
    }

    public String getDeviceInfo() {
        return data.getString("device.info");
    }

    public Bundle toBundle() {
        return data;
    }
}
