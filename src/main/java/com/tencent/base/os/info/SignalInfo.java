/*
 * Reads details of the current Wi-Fi connection from WifiManager on each call. Methods return null
 * or -1 when no context or connection info is available, and getWifiKey reuses the BSSID as the
 * key.
 */
package com.tencent.base.os.info;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.base.AppContext;

/**
 * The Wi-Fi the device is on.
 */
public class SignalInfo {

    private static WifiInfo wifi() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        // Taken from the application context, so the service lookup is not tied to a shorter-lived
        // context.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null ? wm.getConnectionInfo() : null;
    }

    public static String getBssid() {
        WifiInfo info = wifi();
        return info != null ? info.getBSSID() : null;
    }

    public static String getSsid() {
        WifiInfo info = wifi();
        return info != null ? info.getSSID() : null;
    }

    public static int getNetworkId() {
        WifiInfo info = wifi();
        // -1 means no connection info could be read.
        return info != null ? info.getNetworkId() : -1;
    }

    /**
     * The access point's BSSID names the Wi-Fi network.
     */
    public static String getWifiKey() {
        return getBssid();
    }

    public static int getWifiSignalStrength() {
        WifiInfo info = wifi();
        // calculateSignalLevel with 5 levels maps the RSSI onto 0 to 4; -1 means no info.
        return info != null ? WifiManager.calculateSignalLevel(info.getRssi(), 5) : -1;
    }
}
