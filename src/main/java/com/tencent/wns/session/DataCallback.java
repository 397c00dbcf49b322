package com.tencent.wns.session;

/**
 * Gets the whole frames a RecvBuffer cuts from the byte stream.
 */
public interface DataCallback {

    boolean onPacket(byte[] data);

    boolean onTlvPacket(boolean compressed, boolean isLast, int uncompressLen, byte[] data);

    boolean onPacketTimeout(int seq);
}
