/*
 * Keeps a transfer's outcome in the same Bundle as its WnsResult codes. The reply bytes, the
 * background and data flags and the seq each go under their own key.
 */
package com.tencent.wns.ipc.data;

import android.os.Bundle;

/**
 * The outcome of a transfer: the result codes and the server's reply bytes.
 */
public class WnsPacket extends WnsResult {

    public WnsPacket() {
    }

    public WnsPacket(Bundle data) {
        super(data);
    }

    public byte[] getBusiBuff() {
        return data.getByteArray("busi.buff");
    }

    public void setBusiBuff(byte[] buff) {
        data.putByteArray("busi.buff", buff);
    }

    public void setBackground(boolean background) {
        data.putBoolean("background", background);
    }

    public void setDataFlag(boolean dataFlag) {
        data.putBoolean("data.flag", dataFlag);
    }

    public int getSeqNo() {
        return data.getInt("seq");
    }

    @Override
    public String toString() {
        byte[] buff = getBusiBuff();
        // A missing reply buffer shows as length 0. Only the length is shown, never the bytes.
        return super.toString() + "[len=" + (buff != null ? buff.length : 0) + "]";
    }
}
