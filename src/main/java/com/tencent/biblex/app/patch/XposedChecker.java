/*
 * Scans a throwable and each of its causes for any stack frame whose class name starts with the
 * checked package prefix.
 */
package com.tencent.biblex.app.patch;

/**
 * 检查崩溃栈中是否有 Xposed 框架
 */
public class XposedChecker {

    public static boolean isXposedExists(Throwable ex) {
        for (Throwable t = ex; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().startsWith("de.robv.android.xposed")) {
                    return true;
                }
            }
        }
        return false;
    }
}
