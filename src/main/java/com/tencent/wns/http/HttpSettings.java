/*
 * Holds a single process-wide instance whose only state is a last-update timestamp, set through
 * setLastUpdate.
 */
package com.tencent.wns.http;

public class HttpSettings {
    private final static HttpSettings instance = new HttpSettings();

    private long lastUpdate = 0;

    private HttpSettings() {

    }

    public static HttpSettings getInstance() {
        return instance;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }


}
