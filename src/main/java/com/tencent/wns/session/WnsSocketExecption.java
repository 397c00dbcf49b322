package com.tencent.wns.session;

/**
 * The byte stream from the server is no WNS stream; errCode says why.
 */
public class WnsSocketExecption extends Exception {
    public final int errCode;

    public WnsSocketExecption(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }
}
