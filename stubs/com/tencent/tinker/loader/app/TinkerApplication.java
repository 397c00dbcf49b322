// Stand-in for the Tinker hot-patch SDK's TinkerApplication: creates the named ApplicationLike
// delegate by its class name and hands it the Application's lifecycle. No patch is loaded.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.SystemClock;

public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private ApplicationLike delegate;

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
    }

    private ApplicationLike createDelegate() {
        try {
            Class<?> cls = Class.forName(delegateClassName, false, getClassLoader());
            // Unlike Tinker, no patch is loaded before the delegate is made, so it gets a false
            // verify flag, an empty result intent, and resource and asset arrays holding null.
            return (ApplicationLike) cls.getConstructor(Application.class, int.class, boolean.class,
                    long.class, long.class, Intent.class, Resources[].class, ClassLoader[].class,
                    AssetManager[].class).newInstance(this, tinkerFlags, false,
                    SystemClock.elapsedRealtime(), System.currentTimeMillis(), new Intent(),
                    new Resources[1], new ClassLoader[]{getClassLoader()}, new AssetManager[1]);
        } catch (Exception e) {
            throw new IllegalStateException("create delegate " + delegateClassName, e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        delegate = createDelegate();
        delegate.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }
}
