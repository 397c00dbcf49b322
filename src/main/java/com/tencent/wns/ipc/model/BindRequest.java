package com.tencent.wns.ipc.model;

import com.tencent.wns.ipc.data.TransferArgs;

/**
 * Binds (or unbinds) a user id to the client's channel.
 */
public class BindRequest extends TransferArgs {

    public void setBind(boolean bind) {
        data.putBoolean("bind", bind);
    }

    public boolean isBind() {
        return data.getBoolean("bind");
    }

    public void setUid(String uid) {
        data.putString("uid", uid);
    }
}
