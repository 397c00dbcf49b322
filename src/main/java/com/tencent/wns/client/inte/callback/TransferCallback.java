/*
 * Callback that receives the WnsPacket holding a finished transfer's outcome.
 */
package com.tencent.wns.client.inte.callback;

import com.tencent.wns.ipc.model.WnsPacket;

public interface TransferCallback {

    void onTransferFinished(WnsPacket result);
}
