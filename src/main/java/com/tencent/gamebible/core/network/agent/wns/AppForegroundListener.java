package com.tencent.gamebible.core.network.agent.wns;

/**
 * Keeps the manager strongly and tells the service whether the app is in the foreground.
 */
class AppForegroundListener implements com.tencent.component.app.AppLifecycleDispatcher.ApplicationStateMonitor {

    final WnsClientManager manager;

    AppForegroundListener(WnsClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEnterForeground() {
        manager.wnsService.setForeground(true);
    }

    @Override
    public void onEnterBackground() {
        manager.wnsService.setForeground(false);
    }
}
