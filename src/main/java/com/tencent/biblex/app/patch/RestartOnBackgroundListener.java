/*
 * Listener registered by PatchResultService when a new patch needs a restart while the app is in
 * foreground; every background transition calls killInBackground, with no further check.
 */
package com.tencent.biblex.app.patch;

import com.tencent.component.app.AppLifecycleDispatcher;

import unnamed.LogDispatcher;

/**
 * 切换后台时结束进程
 *
 */
class RestartOnBackgroundListener implements AppLifecycleDispatcher.ApplicationStateMonitor {
    final PatchResultService service;

    RestartOnBackgroundListener(PatchResultService service) {
        this.service = service;
    }

    @Override
    public void onEnterForeground() {
    }

    @Override
    public void onEnterBackground() {
        LogDispatcher.info("Tinker.PatchResultService", "app enter background, just restart process");
        service.killInBackground();
    }
}
