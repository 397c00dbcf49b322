package com.tencent.wns.network;

import java.net.InetAddress;

/**
 * Looks up a host's address; null when it does not resolve.
 */
public class DnsResolver {
    private static final DnsResolver instance = new DnsResolver();

    public static DnsResolver getInstance() {
        return instance;
    }

    public String resolve(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
