/*
 * Tinker application delegate that initializes the app and tracks whether it is in the foreground
 * or the background, notifying registered ApplicationStateMonitor instances. Background is entered
 * when no tracked activity remains and the top task is foreign, when the user leaves an activity,
 * or when the screen turns off. Foreground is entered when an activity resumes while the state is
 * background. Background transitions are ignored outside the main process, and the resume path
 * only acts there. The most recently constructed instance is published statically for
 * AppLifecycleDispatcher.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.tencent.component.AppInitializer;
import com.tencent.component.app.AppLifecycleDispatcher.ApplicationStateMonitor;
import com.tencent.component.utils.ProcessUtil;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.ArrayList;

import unnamed.LogDispatcher;

public class BaseApplicationDelegate extends DefaultApplicationLike {

    /**
     * Set only by the constructor, so getInstance returns null before the delegate exists.
     */
    private static BaseApplicationDelegate sInstance;

    public static final String TAG = BaseApplicationDelegate.class.getName();

    public BaseApplicationDelegate(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                   long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent,
                                   Resources[] resources, ClassLoader[] classLoader, AssetManager[] assetManager) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent, resources, classLoader, assetManager);
        sInstance = this;
    }

    public static BaseApplicationDelegate getInstance() {
        return sInstance;
    }

    /**
     * Starts true, so the first activity resumed in the main process triggers
     * applicationEnterForeground.
     */
    private boolean backgroud = true;
    private BroadcastReceiver mScreenReceiver = new ScreenReceiver(this);

    public void dispatchActivityDestroyed(Activity activity) {
        Application app = getApplication();
        int activityCount = AppActivityManager.getInstance(app).getActivityCount();
        // Needs both conditions: for example, a count of 0 while another package's task is on top
        // enters background, but a count of 0 with this package on top does not.
        if (activityCount == 0 && !AppActivityManager
                .getInstance(app).isForeground()) {
            applicationEnterBackground();
        }
    }

    public void dispatchActivityResumed(Activity activity) {
        Application app = getApplication();
        // A resume while in background becomes a foreground transition; any other resume in the
        // main process only reaches the activityOnResume hook.
        if (ProcessUtil.checkMainProcess(app) && this.isBackground()) {
            LogDispatcher.info(TAG, activity.toString());
            applicationEnterForeground(activity);
        } else if (ProcessUtil.checkMainProcess(app)) {
            LogDispatcher.info(TAG, "activity resume:" + activity.toString());
            activityOnResume(activity);
        }
    }

    public void dispatchActivityUserLeaveHint(Activity activity) {
        LogDispatcher.info(TAG, "dispatchActivityUserLeaveHint:" + activity.toString());
        // No state check is done here, because applicationEnterBackground ignores the call when
        // already in background.
        applicationEnterBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        AppInitializer.getInstance().init(app);
        if (ProcessUtil.checkMainProcess(app)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);

            // Registered only in the main process, which matches the unregister in onTerminate.
            app.registerReceiver(mScreenReceiver, filter);
        }
        // Hooks AppActivityManager into lifecycle dispatch; getActivityCount and the current
        // activity depend on it.
        AppActivityManager.getInstance(app).initiate(app);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Application app = getApplication();
        if (ProcessUtil.checkMainProcess(app)) {
            app.unregisterReceiver(mScreenReceiver);
        }
    }

    public synchronized void setBackground(boolean isBackground) {
        backgroud = isBackground;
    }

    public synchronized boolean isBackground() {
        return backgroud;
    }

    public void applicationEnterBackground() {
        LogDispatcher.info(TAG, "applicationEnterBackground");
        Application app = getApplication();
        if (!ProcessUtil.checkMainProcess(app)) {
            return;
        }
        // This guard means that a user-leave hint followed by a screen-off notifies the monitors
        // only once.
        if (isBackground()) {
            return;
        }
        setBackground(true);
        dispatchApplicationEnterBackground();
        appOnBackgroundProcess();
    }

    protected void appOnBackgroundProcess() {
    }

    public void applicationEnterForeground(Activity launcher) {
        LogDispatcher.info(TAG, "applicationEnterForeground");
        // Unguarded; callers such as dispatchActivityResumed check the background state first.
        setBackground(false);
        dispatchApplicationEnterForeground();
        appOnForegroundProcess(launcher);
    }

    protected void appOnForegroundProcess(Activity activity) {
    }


    protected void activityOnResume(Activity activity) {
    }

    /**
     * A list, so a monitor registered twice is notified twice, and unregister removes one
     * occurrence per call.
     */
    private ArrayList<ApplicationStateMonitor> mApplicationMonitors = new ArrayList<ApplicationStateMonitor>();

    public void registerApplicationStateMonitor(ApplicationStateMonitor monitor) {
        synchronized (mApplicationMonitors) {
            mApplicationMonitors.add(monitor);
        }
    }

    public void unregisterApplicationStateMonitor(ApplicationStateMonitor monitor) {
        synchronized (mApplicationMonitors) {
            mApplicationMonitors.remove(monitor);
        }
    }

    private void dispatchApplicationEnterBackground() {
        Object[] listener = collectApplicationStateMonitors();
        if (listener != null) {
            for (int index = 0; index < listener.length; index++) {
                ((ApplicationStateMonitor) listener[index]).onEnterBackground();
            }
        }
    }

    private void dispatchApplicationEnterForeground() {
        Object[] listener = collectApplicationStateMonitors();
        if (listener != null) {
            for (int index = 0; index < listener.length; index++) {
                ((ApplicationStateMonitor) listener[index]).onEnterForeground();
            }
        }
    }

    /**
     * Snapshot taken under the lock so monitors run outside it and may register or unregister
     * while being notified.
     */
    private Object[] collectApplicationStateMonitors() {
        Object[] listener = null;
        synchronized (mApplicationMonitors) {
            if (mApplicationMonitors.size() > 0) {
                listener = mApplicationMonitors.toArray();
            }
        }

        return listener;
    }
}
