package com.tencent.wns.config;

import QMF_SERVICE.WnsIpInfo;

import java.util.Map;

/**
 * The access servers' addresses and the client's operator as the server saw it. The client is
 * pointed at another server by the debug server setting (wns.debug.ip).
 */
public class ServerAddresses {
    private static final String PRIMARY_DOMAIN = "wns.example";
    private static final String SECONDARY_DOMAIN = "wns-backup.example";
    private static final String CDN_HOST = "wns-cdn.example";

    private volatile int operator = 0;

    public static String getPrimaryDomain() {
        return PRIMARY_DOMAIN;
    }

    public static String getSecondaryDomain() {
        return SECONDARY_DOMAIN;
    }

    public static String getDefaultHost() {
        return PRIMARY_DOMAIN;
    }

    public static String getPrimaryHost() {
        return PRIMARY_DOMAIN;
    }

    public static String getBackupHost() {
        return SECONDARY_DOMAIN;
    }

    public static String getCdnHost() {
        return CDN_HOST;
    }

    /**
     * The ip of a WnsIpInfo is the address's four bytes in one int, most significant first.
     */
    public static RedirectInfo parseRedirect(WnsIpInfo info, int type) {
        int ip = info.ip;
        return new RedirectInfo(((ip >>> 24) & 0xff) + "." + ((ip >>> 16) & 0xff) + "." + ((ip >>> 8) & 0xff) + "."
                + (ip & 0xff), info.port);
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public RedirectInfo getTcpRedirect() {
        return null;
    }

    public RedirectInfo getHttpRedirect() {
        return null;
    }

    public RedirectInfo getWifiRedirect() {
        return null;
    }

    public void onConfigUpdate(Map<String, Map<String, Object>> config) {
    }
}
