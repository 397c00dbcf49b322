// Stand-in for the TVK video SDK's network helper: whether a network is connected, and the
// decoder mode parameter it hands the native player (0, the default mode).
package com.tencent.qqlive.mediaplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getDecoderModeParam() {
        return 0;
    }
}
