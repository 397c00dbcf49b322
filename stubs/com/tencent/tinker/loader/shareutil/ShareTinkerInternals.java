// Stand-in for the Tinker hot-patch SDK's ShareTinkerInternals: the VM check, the string check,
// disabling patches and killing the app's other processes.
package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ShareTinkerInternals {

    /** True on ART (VM version 2 or later), false on Dalvik. */
    public static boolean isVmArt() {
        String version = System.getProperty("java.vm.version");
        return version != null && !version.startsWith("0.") && !version.startsWith("1.");
    }

    public static boolean isNullOrNil(String value) {
        return value == null || value.length() == 0;
    }

    /** Marks patching disabled in the shared config; nothing loads a patch afterwards. */
    public static void setTinkerDisabled(Context context) {
        context.getSharedPreferences("tinker_share_config", Context.MODE_MULTI_PROCESS)
                .edit().putBoolean("tinker_enable", false).commit();
    }

    public static void killAllOtherProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }
}
