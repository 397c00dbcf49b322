// Stand-in for the Tinker hot-patch SDK's ApplicationLike: the delegate that receives the
// Application's lifecycle from TinkerApplication.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

public abstract class ApplicationLike {
    private final Application application;
    private final long applicationStartElapsedTime;
    private final Intent tinkerResultIntent;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent, Resources[] resources, ClassLoader[] classLoader,
                           AssetManager[] assetManager) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    /** What loading the patch at start gave; here nothing is loaded, so it carries no extras. */
    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }
}
