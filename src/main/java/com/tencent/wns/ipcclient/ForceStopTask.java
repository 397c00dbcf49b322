/*
 * Last-resort recovery step. From API 19 on, it clears the application's user data through
 * ActivityManager, which the log line describes as forcing the app to stop. On older versions it
 * shows a dialog asking the user to restart the phone.
 */
package com.tencent.wns.ipcclient;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.tencent.base.AppContext;

import unnamed.LogDispatcher;

class ForceStopTask implements Runnable {

    final WnsServiceHost host;

    ForceStopTask(WnsServiceHost host) {
        this.host = host;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        // clearApplicationUserData exists only from KitKat (API 19), hence the version check and
        // the NewApi suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LogDispatcher.warn("WnsClient", "clean app user data to force stop app");
            ActivityManager am = (ActivityManager) AppContext.getApplication()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            am.clearApplicationUserData();
        } else {
            LogDispatcher.warn("WnsClient", "warn user to restart device");
            AppContext.getDialogHelper().showDialog("提示", "异常情况导致应用无法正常启动，请尝试重启手机解决问题");
        }
    }
}
