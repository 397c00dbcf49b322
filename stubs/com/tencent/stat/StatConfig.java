// Stand-in for the MTA statistics SDK's StatConfig: holds the user id that events are logged with.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static volatile String customUserId;

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    public static String getCustomUserId(Context context) {
        return customUserId;
    }
}
