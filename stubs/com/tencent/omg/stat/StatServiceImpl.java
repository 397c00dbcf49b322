// Stand-in for the omg statistics SDK's StatServiceImpl (used by the video player's reports):
// events go to the log only.
package com.tencent.omg.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatServiceImpl {

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties, Object reportedInfo) {
        Log.d("StatServiceImpl", "event " + eventId + " " + properties);
    }
}
