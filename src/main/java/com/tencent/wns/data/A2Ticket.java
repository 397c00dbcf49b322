package com.tencent.wns.data;

/**
 * The A2 ticket of a uin; its secret is the key of crypt type 3.
 */
public class A2Ticket {
    private byte[] secret;

    public byte[] getSecret() {
        return secret;
    }
}
