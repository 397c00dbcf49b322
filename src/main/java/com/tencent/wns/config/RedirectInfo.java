package com.tencent.wns.config;

/**
 * A server address the access server sent the client to.
 */
public class RedirectInfo {
    public final String ip;
    public final int port;

    public RedirectInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
