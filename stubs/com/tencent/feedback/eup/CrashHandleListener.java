// Stand-in for the crash report SDK's CrashHandleListener: the callbacks CrashReport makes while it
// handles a crash.
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    byte[] getCrashExtraData(boolean isNativeCrash, String processName, String crashType, String crashAddress, int pid, long uid);

    String getCrashExtraMessage(boolean isNativeCrash, String processName, String crashType, String crashAddress, int pid, long uid);

    boolean onCrashHandleEnd(boolean isNativeCrash);

    boolean onCrashSaving(boolean isNativeCrash, String processName, String crashType, String crashAddress, int pid, long uid, String stack, String logPath, String currentTime);

    void onCrashHandleStart(boolean isNativeCrash);
}
