package com.tencent.base.os;

/**
 * Native libraries of the app.
 */
public class Native {

    /**
     * Loads lib&lt;name&gt;; false when it is not there.
     */
    public static boolean loadLibrary(String name, String dir) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean is64Bit() {
        return System.getProperty("os.arch", "").contains("64");
    }
}
