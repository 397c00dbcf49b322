/*
 * Default uncaught-exception handler installed by PatchManager.initCrashHandler that guards
 * against a bad hot patch before passing the crash to the handler installed before it. First it
 * counts crashes within ten seconds of app start in SharedPreferences, keyed by the loaded patch
 * version, and cleans the patch once the count is high enough. It then asks XposedChecker about
 * the throwable and, on a match, disables Tinker, cleans the patch and kills the app's other
 * processes.
 */
package com.tencent.biblex.app.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.tencent.biblex.app.BibleApplicationDelegate;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import unnamed.PatchLoadHelper;
import unnamed.LogDispatcher;
import unnamed.PatchReport;

/**
 * Crash捕获
 */
public class PatchCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public PatchCrashHandler() {
        // Captured at construction, before initCrashHandler replaces the default, so the previous
        // handler still runs last for every crash.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogDispatcher.infoFormatted("Tinker.UncaughtExHandler", "uncaughtException:" + ex.getMessage());
        // 如果10s内崩溃达到3次，则屏蔽补丁运行。
        fastCrashCleanup();
        // 检查是否因为xposed导致崩溃
        cleanOnCrash(ex);
        defaultHandler.uncaughtException(thread, ex);
    }

    /**
     * 处理xposed导致的崩溃
     */
    private void cleanOnCrash(Throwable ex) {
        if (XposedChecker.isXposedExists(ex)) {
            ApplicationLike delegate = BibleApplicationDelegate.getInstance();
            if (delegate == null || delegate.getApplication() == null
                    || !PatchLoadHelper.isPatchLoaded(delegate)) {
                return;
            }
            // On ART any crash XposedChecker flags qualifies; otherwise only an IllegalAccessError
            // carrying the pre-verified class message does.
            boolean isXposedCrash = ShareTinkerInternals.isVmArt()
                    || (ex instanceof IllegalAccessError && ex.getMessage()
                    .contains("Class ref in pre-verified class resolved to unexpected implementation"));
            if (isXposedCrash) {
                // have xposed, just clean tinker
                PatchReport.onXposedCrash();
                LogDispatcher.infoFormatted("Tinker.UncaughtExHandler", "have xposed: just clean tinker");
                ShareTinkerInternals.setTinkerDisabled(delegate.getApplication());
                PatchLoadHelper.cleanPatch(delegate);
                ShareTinkerInternals.killAllOtherProcess(delegate.getApplication());
                return;

            }
        }
    }

    /**
     * 10秒内连续崩溃3次以上的，判定快速崩溃，屏蔽掉补丁。
     */
    private boolean fastCrashCleanup() {
        ApplicationLike delegate = BibleApplicationDelegate.getInstance();
        if (delegate == null || delegate.getApplication() == null
                || !PatchLoadHelper.isPatchLoaded(delegate)) {
            return false;
        }
        // Only crashes within 10 000 ms of application start count as fast; later crashes neither
        // count nor clean.
        if (SystemClock.elapsedRealtime()
                - delegate.getApplicationStartElapsedTime() >= 10 * 1000) {
            return false;
        }
        String md5 = PatchLoadHelper.getPatchVersion(delegate);
        if (ShareTinkerInternals.isNullOrNil(md5)) {
            return false;
        }
        // MODE_MULTI_PROCESS makes each app process reload the file, so all of them bump one
        // shared counter.
        SharedPreferences sp = delegate.getApplication()
                .getSharedPreferences("tinker_share_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // The counter is per patch version, so a new patch starts from 0. Trace: fast crashes one,
        // two and three store 1, 2 and 3; the fourth reads 3, cleans the patch and stores nothing.
        int fastCrashCount = sp.getInt(md5, 0);
        if (fastCrashCount >= 3) {
            PatchReport.onFastCrashProtect();
            // 屏蔽补丁启用
            PatchLoadHelper.cleanPatch(delegate);
            LogDispatcher.infoFormatted("Tinker.UncaughtExHandler", "tinker has fast crash more than %d, we just clean patch!",
                    fastCrashCount);
            return true;
        }
        // commit writes synchronously, so the new count is on disk before the default handler
        // runs.
        sp.edit().putInt(md5, ++fastCrashCount).commit();
        LogDispatcher.infoFormatted("Tinker.UncaughtExHandler", "tinker has fast crash %d times", fastCrashCount);
        return false;
    }
}
