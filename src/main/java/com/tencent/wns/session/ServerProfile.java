/*
 * Holds one candidate server for a session: address and port, an optional proxy, a protocol number
 * and a server type, plus a DNS address set later. Address, port, protocol and type are fixed at
 * construction, while the proxy and DNS address can change afterwards. isSameServer compares two
 * profiles by their link details, and the two string methods render them for logs.
 */
package com.tencent.wns.session;

import java.io.Serializable;

/**
 * A server to try: address, optional proxy, protocol (1 TCP, 2 HTTP) and where it came from
 * (server type).
 */
public class ServerProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String serverIp;
    private final int serverPort;
    private String proxyIp;
    private int proxyPort;
    private final int protocol;
    private final int serverType;
    private String dnsIp;

    public ServerProfile(String serverIp, int serverPort, int protocol, int serverType) {
        // Without a proxy, proxyIp stays null and proxyPort 0, and toString then prints no "via"
        // part.
        this(serverIp, serverPort, null, 0, protocol, serverType);
    }

    public ServerProfile(String serverIp, int serverPort, String proxyIp, int proxyPort, int protocol, int serverType) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.proxyIp = proxyIp;
        this.proxyPort = proxyPort;
        this.protocol = protocol;
        this.serverType = serverType;
    }

    public String getServerIp() {
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getServerType() {
        return serverType;
    }

    public void setDnsIp(String dnsIp) {
        this.dnsIp = dnsIp;
    }

    /**
     * Equal when protocol, server port, server address, proxy address and proxy port all match;
     * server type and DNS address are ignored. String.valueOf turns a null address into "null", so
     * two null addresses compare equal.
     */
    public boolean isSameServer(ServerProfile other) {
        return other != null && other.protocol == protocol && other.serverPort == serverPort
                && String.valueOf(other.serverIp).equals(String.valueOf(serverIp))
                && String.valueOf(other.proxyIp).equals(String.valueOf(proxyIp)) && other.proxyPort == proxyPort;
    }

    public String toShortString() {
        return (protocol == 2 ? "http://" : "tcp://") + serverIp + ":" + serverPort;
    }

    @Override
    public String toString() {
        return toShortString() + (proxyIp != null ? " via " + proxyIp + ":" + proxyPort : "") + ", type=" + serverType
                + (dnsIp != null ? ", dns=" + dnsIp : "");
    }
}
