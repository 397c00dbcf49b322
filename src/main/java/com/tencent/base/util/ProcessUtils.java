package com.tencent.base.util;

import android.content.Context;

import com.tencent.base.AppContext;

public class ProcessUtils {

    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(AppContext.getProcessName());
    }
}
