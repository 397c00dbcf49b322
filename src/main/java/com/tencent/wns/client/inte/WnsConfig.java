/*
 * Holds the settings handed to the WNS client at init through chained setters. At construction it
 * reads an optional debug server from the system property wns.debug.ip into debugIp and debugPort,
 * which keep null and 0 when the property is absent or unusable.
 */
package com.tencent.wns.client.inte;

/**
 * What the app tells the WNS client at init. The debug server, the access server used instead of
 * the usual ones, comes from the setting "wns.debug.ip" ("host:port"; a system property).
 */
public class WnsConfig {
    public static final String DEBUG_SERVER_SETTING = "wns.debug.ip";

    private int appId;
    private String appVersion;
    private String channelId;
    private int whichDns;
    private boolean quickVerification = false;
    private String debugIp = null;
    private int debugPort = 0;

    public WnsConfig() {
        String debugServer = System.getProperty(DEBUG_SERVER_SETTING);
        // Splits at the last colon, so only the text after it is the port; colon > 0 also rejects
        // a value with no host before the colon, e.g. ":8080".
        int colon = debugServer != null ? debugServer.lastIndexOf(':') : -1;
        if (colon > 0) {
            debugIp = debugServer.substring(0, colon).trim();
            try {
                debugPort = Integer.parseInt(debugServer.substring(colon + 1).trim());
            } catch (NumberFormatException e) {
                // A port that does not parse clears debugIp, so a host is never reported without a
                // port; debugPort stays 0.
                debugIp = null;
            }
        }
    }

    public WnsConfig setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public int getAppId() {
        return appId;
    }

    public WnsConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public WnsConfig setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public WnsConfig setWhichDns(int whichDns) {
        this.whichDns = whichDns;
        return this;
    }

    public int getWhichDns() {
        return whichDns;
    }

    public boolean isQuickVerification() {
        return quickVerification;
    }

    public String getDebugIp() {
        return debugIp;
    }

    public int getDebugPort() {
        return debugPort;
    }
}
