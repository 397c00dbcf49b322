package com.tencent.gamebible.core.network.agent.wns;

/**
 * Keeps the manager strongly; entering the foreground passes false and entering the background
 * passes true to wnsService.a.
 */
class AppForegroundListener implements com.tencent.component.app.AppLifecycleDispatcher.ApplicationStateMonitor {

    final WnsClientManager manager;

    AppForegroundListener(WnsClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEnterForeground() {
        manager.wnsService.a(false);
    }

    @Override
    public void onEnterBackground() {
        manager.wnsService.a(true);
    }
}
