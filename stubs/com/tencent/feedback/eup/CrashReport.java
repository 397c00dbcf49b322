// Stand-in for the crash report SDK's CrashReport: catches uncaught exceptions, asks the
// CrashHandleListener for its extra message and writes the crash to the log (nothing is uploaded),
// then hands the exception on to the handler that was there before.
package com.tencent.feedback.eup;

import android.content.Context;
import android.os.Process;
import android.util.Log;

public class CrashReport {
    private static volatile CrashHandleListener listener;
    private static volatile String userId;

    public static synchronized void initCrashReport(Context context, CrashHandleListener crashListener) {
        boolean installed = listener != null;
        listener = crashListener;
        if (installed) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                postCatchedException(ex);
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable ex) {
        CrashHandleListener l = listener;
        String type = ex.getClass().getName();
        String extra = null;
        if (l != null) {
            l.onCrashHandleStart(false);
            extra = l.getCrashExtraMessage(false, null, type, null, Process.myPid(), Process.myUid());
            l.onCrashSaving(false, null, type, null, Process.myPid(), Process.myUid(), Log.getStackTraceString(ex), null,
                    String.valueOf(System.currentTimeMillis()));
        }
        Log.e("CrashReport", "crash of user " + userId + " [" + extra + "]", ex);
        if (l != null) {
            l.onCrashHandleEnd(false);
        }
    }
}
