/*
 * Logs each named patch event and then sends it through UserAction; both public methods go through
 * report.
 */
package unnamed;

import com.tencent.beacon.event.UserAction;

/**
 * 补丁事件上报
 */
public class PatchReport {

    public static void onXposedCrash() {
        report("patch_xposed_crash");
    }

    public static void onFastCrashProtect() {
        report("patch_fast_crash_protect");
    }

    private static void report(String eventId) {
        LogDispatcher.info("PatchReport", eventId);
        UserAction.onUserAction(eventId, true, 0, 0, null, true);
    }
}
