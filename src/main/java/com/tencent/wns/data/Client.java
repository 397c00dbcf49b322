/*
 * Serializable holder of the app's identity as the WNS server sees it. It has settable app id,
 * version, channel and flags, a random guid fixed for each instance, and the device's Android ID
 * read on demand.
 */
package com.tencent.wns.data;

import android.content.Context;
import android.provider.Settings;

import com.tencent.base.AppContext;

import java.io.Serializable;
import java.util.UUID;

/**
 * The app as the WNS server knows it: app id, version, channel and this install's guid.
 */
public class Client implements Serializable {
    private static final long serialVersionUID = 1L;

    private int appId;
    private String appVersion;
    private String channelId;
    private int clientType;
    private boolean quickVerification;
    private int whichDns;
    private String sessionKey = "";
    /**
     * A fresh random UUID with its dashes removed, 32 hex characters long, made once for each
     * Client instance. Because it is final, it changes only when a new Client is created.
     */
    private final String guid = UUID.randomUUID().toString().replace("-", "");

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public boolean isQuickVerification() {
        return quickVerification;
    }

    public void setQuickVerification(boolean quickVerification) {
        this.quickVerification = quickVerification;
    }

    public void setWhichDns(int whichDns) {
        this.whichDns = whichDns;
    }

    public String getGuid() {
        return guid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the app context on every call. It returns an empty
     * string when no context is available.
     */
    public String getDeviceId() {
        Context context = AppContext.getContext();
        return context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : "";
    }
}
