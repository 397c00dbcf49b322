/*
 * A serializable record, stored by RecentlyServerStore, of the TCP and HTTP servers last used on
 * one network, with a timestamp.
 */
package com.tencent.wns.session;

import java.io.Serializable;

/**
 * The servers that last worked on one network, and when.
 */
public class RecentlyServerData implements Serializable {
    /**
     * Fixed so that saved files stay readable. Writing also needs ServerProfile to be
     * Serializable, or writeObject throws.
     */
    private static final long serialVersionUID = 1L;

    private ServerProfile tcpServer;
    private ServerProfile httpServer;
    private long timestamp;

    public ServerProfile getTcpServer() {
        return tcpServer;
    }

    public void setTcpServer(ServerProfile tcpServer) {
        this.tcpServer = tcpServer;
    }

    public ServerProfile getHttpServer() {
        return httpServer;
    }

    public void setHttpServer(ServerProfile httpServer) {
        this.httpServer = httpServer;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
