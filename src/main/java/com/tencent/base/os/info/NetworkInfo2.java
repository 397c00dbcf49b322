/*
 * Answers questions about the device's connectivity, carrier and cellular signal by querying
 * ConnectivityManager and TelephonyManager through AppContext on every call. Results are never
 * cached, and each method falls back to a default when no context is set. getCurrentState maps the
 * active connection to a NetworkType, with mobileType splitting cellular subtypes into
 * generations. addListener is the only stateful part: the first call made while a context exists
 * registers a single connectivity receiver. That receiver keeps lastState and passes the previous
 * and new state to every listener.
 */
package com.tencent.base.os.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.base.AppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of the device's network, read from the system when asked.
 */
public class NetworkInfo2 {
    /**
     * Copy-on-write, so the receiver can iterate while addListener adds from another thread.
     */
    private static final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<NetworkStateListener>();
    /**
     * The state seen at the previous broadcast, handed to listeners as the old state; it is null
     * until the receiver is registered.
     */
    private static NetworkState lastState = null;
    /**
     * Read and set under the class lock in addListener, so only one receiver is ever registered.
     */
    private static boolean receiverRegistered = false;

    /**
     * Returns null when no context is set or the service is missing, so every caller treats null
     * as no network.
     */
    private static NetworkInfo active() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    private static TelephonyManager telephony() {
        Context context = AppContext.getContext();
        return context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
    }

    /**
     * A network that exists but is not connected counts as no match.
     */
    private static boolean isType(int type) {
        NetworkInfo info = active();
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean isAvailable() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        return isType(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isWlan() {
        return isType(ConnectivityManager.TYPE_WIMAX);
    }

    public static boolean isMobile() {
        return isType(ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isEthernet() {
        return isType(ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * True only on a mobile connection whose APN contains "wap" in any case, e.g. "MYWAP"
     * lowercases to "mywap" and matches.
     */
    public static boolean isWap() {
        String apn = getApnName();
        return isMobile() && apn != null && apn.toLowerCase().contains("wap");
    }

    public static String getApnName() {
        NetworkInfo info = active();
        String apn = info != null ? info.getExtraInfo() : null;
        // Falls back to AccessPoint.NONE's name, so callers never get null.
        return apn != null ? apn : AccessPoint.NONE.getName();
    }

    public static String getNetworkType() {
        NetworkInfo info = active();
        return info != null ? info.getTypeName() : "NONE";
    }

    public static String getNetworkDesc() {
        NetworkInfo info = active();
        // Gives e.g. "MOBILE/LTE" for a cellular network, and the literal "NONE" when there is no
        // active network.
        return info != null ? info.getTypeName() + "/" + info.getSubtypeName() : "NONE";
    }

    /**
     * The SIM's operator, or with fromNetwork the operator of the network in use.
     */
    public static ServiceProvider getProvider(boolean fromNetwork) {
        TelephonyManager tm = telephony();
        if (tm == null) {
            return ServiceProvider.NONE;
        }
        return ServiceProvider.fromOperator(fromNetwork ? tm.getNetworkOperator() : tm.getSimOperator());
    }

    public static ServiceProvider getProvider() {
        return getProvider(false);
    }

    /**
     * With no telephony service and no active network this yields "N/A_none", from provider NONE's
     * "N/A" and the APN fallback "none".
     */
    public static String getMobileKey() {
        return getProvider().getName() + "_" + getApnName();
    }

    public static int getSignalStrength() {
        TelephonyManager tm = telephony();
        try {
            // Yields -1 when there is no telephony service, no signal reading, or the call throws;
            // otherwise it gives the reported level.
            return tm != null && tm.getSignalStrength() != null ? tm.getSignalStrength().getLevel() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static NetworkState getCurrentState() {
        NetworkInfo info = active();
        NetworkType type = NetworkType.NONE;
        // The type stays NONE unless a network is both active and connected; any type outside the
        // three cases becomes OTHERS.
        if (info != null && info.isConnected()) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    type = NetworkType.WIFI;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    type = NetworkType.ETHERNET;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    type = mobileType(info.getSubtype());
                    break;
                default:
                    type = NetworkType.OTHERS;
            }
        }
        return new NetworkState(type);
    }

    /**
     * Only the five listed subtypes count as 2G and only LTE as 4G; any other value, including
     * unknown subtypes, is reported as 3G.
     */
    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            default:
                return NetworkType.MOBILE_3G;
        }
    }

    /**
     * The listener hears each change of the network once the app context is known.
     */
    public static synchronized void addListener(NetworkStateListener listener) {
        // The listener is added even with no context; it then hears nothing until a later call
        // registers the receiver.
        listeners.add(listener);
        Context context = AppContext.getContext();
        if (!receiverRegistered && context != null) {
            receiverRegistered = true;
            // Seeded before registering, so the first broadcast already has an old state to
            // report.
            lastState = getCurrentState();
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Runs on every connectivity broadcast, so the old and new states may have the
                    // same type; listeners are called in the order they were added.
                    NetworkState old = lastState;
                    lastState = getCurrentState();
                    for (NetworkStateListener each : listeners) {
                        each.onNetworkStateChanged(old, lastState);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
