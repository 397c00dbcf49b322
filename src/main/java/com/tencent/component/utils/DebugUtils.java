/*
 * Reports whether the application's FLAG_DEBUGGABLE bit is set; the answer is computed from the
 * first context passed in and cached in a static field, so later contexts are ignored.
 */
package com.tencent.component.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtils {
    private static Boolean debuggable = null;

    public static boolean isDebuggable(Context context) {
        if (null == debuggable) {
            ApplicationInfo info = context.getApplicationInfo();
            debuggable = Boolean.valueOf(null != info && ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        }
        return debuggable;
    }
}
