/*
 * Typed getters over a Bundle that holds a transfer's arguments. Subclasses write the same keys
 * through the protected data field.
 */
package com.tencent.wns.ipc.data;

import android.os.Bundle;

/**
 * The arguments of a transfer, as the client put them in the request's Bundle.
 */
public class TransferArgs {
    protected final Bundle data;

    public TransferArgs() {
        // Starts with an empty Bundle for callers that fill it through a subclass's setters.
        this(new Bundle());
    }

    public TransferArgs(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    public String getUid() {
        return data.getString("uid");
    }

    public String getCommand() {
        return data.getString("cmd");
    }

    public byte[] getBusiData() {
        return data.getByteArray("data");
    }

    public int getTimeout() {
        // A missing key reads as the Bundle default: 0 for ints and bytes, false for booleans, and
        // null for strings and arrays.
        return data.getInt("timeout");
    }

    public boolean isNeedCompress() {
        return data.getBoolean("compress");
    }

    public boolean getRetryFlag() {
        return data.getBoolean("retry");
    }

    public int getRetryCount() {
        return data.getInt("retry.count");
    }

    public byte getPriority() {
        return data.getByte("priority");
    }
}
