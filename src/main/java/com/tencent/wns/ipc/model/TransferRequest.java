package com.tencent.wns.ipc.model;

import com.tencent.wns.ipc.data.TransferArgs;

/**
 * A transfer as the client asks it: command, timeout and the request bytes.
 */
public class TransferRequest extends TransferArgs {

    public void setCommand(String command) {
        data.putString("cmd", command);
    }

    public void setTimeout(int timeout) {
        data.putInt("timeout", timeout);
    }

    public void setData(byte[] bytes) {
        data.putByteArray("data", bytes);
    }

    public void setOption(int option) {
        data.putBoolean("compress", (option & 1) != 0);
    }
}
