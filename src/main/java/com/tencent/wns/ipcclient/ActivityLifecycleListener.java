/*
 * Turns Activity start and stop callbacks into foreground changes on the WnsClientImpl. A stop
 * stores whether the app is heading to the background in the host's shared stoppedToBackground
 * flag and reports foreground false. The next start reports foreground true with that flag.
 */
package com.tencent.wns.ipcclient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final WnsClientImpl host;

    ActivityLifecycleListener(WnsClientImpl host) {
        this.host = host;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        host.onForegroundChanged(true, host.stoppedToBackground);
        // The flag is cleared only after the call, so the start report still carries the value
        // left by the previous stop.
        host.stoppedToBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        host.stoppedToBackground = host.isGoingBackground(activity);
        host.onForegroundChanged(false, host.stoppedToBackground);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
