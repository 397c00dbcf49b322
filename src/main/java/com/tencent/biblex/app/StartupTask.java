/*
 * Base for one-shot startup work: start runs doStartup only on its first call per instance, and
 * sets the flag beforehand, so a throwing doStartup is not retried.
 */
package com.tencent.biblex.app;

import android.content.Context;

public abstract class StartupTask {

    private volatile boolean started;

    public final void start(Context context){
        if(!started) {
            started = true;
            doStartup(context);
        }
    }

    public abstract void doStartup(Context context);
}
