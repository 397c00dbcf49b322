// Stand-in for the TVK video SDK's report helper: an event with its key/value pairs goes to the log only.
package com.tencent.qqlive.mediaplayer.report;

import android.util.Log;

public class ReportUtil {

    public static void report(String event, String... keysAndValues) {
        StringBuilder text = new StringBuilder(event);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            text.append(' ').append(keysAndValues[i]).append('=').append(keysAndValues[i + 1]);
        }
        Log.d("ReportUtil", text.toString());
    }
}
