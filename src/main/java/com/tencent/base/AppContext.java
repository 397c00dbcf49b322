/*
 * Holds the Application in a static field and routes package, process, broadcast and message calls
 * through it. init must run first. Until then the application accessors return null or "", and the
 * send and show methods do nothing.
 */
package com.tencent.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

/**
 * The application context of the process, set once by init.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static String getPackageName() {
        return application != null ? application.getPackageName() : "";
    }

    public static String getProcessName() {
        if (application == null) {
            return "";
        }
        // Looks for the running process whose pid is this one. Without an ActivityManager, or with
        // no such entry, it returns the package name, which is the default process name.
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return application.getPackageName();
    }

    public static void sendBroadcast(Intent intent) {
        if (application != null) {
            application.sendBroadcast(intent);
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        if (application != null) {
            // Delivered only to receivers registered with LocalBroadcastManager in this process.
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
        }
    }

    public static DialogHelper getDialogHelper() {
        return new DialogHelper();
    }

    /**
     * Tells the user something from outside any screen.
     */
    public static class DialogHelper {

        public void showDialog(String title, String message) {
            if (application != null) {
                // Shown as a long toast reading "title: message"; each getDialogHelper call
                // creates a new helper.
                Toast.makeText(application, title + ": " + message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
