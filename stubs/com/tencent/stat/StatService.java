// Stand-in for the MTA statistics SDK's StatService: page and event tracking go to the log only.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    public static void trackBeginPage(Context context, String pageId) {
        Log.d(TAG, "begin page " + pageId);
    }

    public static void trackEndPage(Context context, String pageId) {
        Log.d(TAG, "end page " + pageId);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "event " + eventId + " " + properties + " user " + StatConfig.getCustomUserId(context));
    }
}
