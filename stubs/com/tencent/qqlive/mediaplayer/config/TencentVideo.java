// Stand-in for the TVK video SDK's global settings: the application context (set by TVK_SDKMgr.initSdk)
// and the operator's upc code (none here).
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;

public class TencentVideo {
    public static String upc = "";
    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
