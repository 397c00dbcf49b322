package com.tencent.gamebible.core.network.agent.wns;

/**
 * Keeps the manager strongly; a() passes false and b() passes true to wnsService.a.
 */
class AppForegroundListener implements com.tencent.component.app.a.a_2 {

    final WnsClientManager manager;

    AppForegroundListener(WnsClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.wnsService.a(false);
    }

    @Override
    public void b() {
        manager.wnsService.a(true);
    }
}
