package com.tencent.wns.ipc.model;

import android.os.Bundle;

/**
 * A transfer's outcome as the client gets it.
 */
public class WnsPacket extends com.tencent.wns.ipc.data.WnsPacket {

    public WnsPacket() {
    }

    public WnsPacket(Bundle data) {
        super(data);
    }
}
