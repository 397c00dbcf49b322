package com.tencent.wns.data;

/**
 * The ticket of the secure channel that getwid gives: B2 goes in each frame's header, and GTKEY_B2
 * is the key of the bodies.
 */
public class B2Ticket {
    private final long uin;
    private final byte[] b2;
    private final byte[] key;

    public B2Ticket(long uin, byte[] b2, byte[] key) {
        this.uin = uin;
        this.b2 = b2;
        this.key = key;
    }

    public byte[] getB2() {
        return b2;
    }

    public byte[] getKey() {
        return key;
    }
}
