package com.tencent.base.os.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.base.AppContext;

/**
 * The state of the device's network, read from the system when asked.
 */
public class NetworkInfo2 {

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

    public static boolean isWap() {
        String apn = getApnName();
        return isMobile() && apn != null && apn.toLowerCase().contains("wap");
    }

    public static String getApnName() {
        NetworkInfo info = active();
        String apn = info != null ? info.getExtraInfo() : null;
        return apn != null ? apn : AccessPoint.NONE.getName();
    }

    public static String getNetworkType() {
        NetworkInfo info = active();
        return info != null ? info.getTypeName() : "NONE";
    }

    public static String getNetworkDesc() {
        NetworkInfo info = active();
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

    public static String getMobileKey() {
        return getProvider().getName() + "_" + getApnName();
    }

    public static int getSignalStrength() {
        TelephonyManager tm = telephony();
        try {
            return tm != null && tm.getSignalStrength() != null ? tm.getSignalStrength().getLevel() : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
