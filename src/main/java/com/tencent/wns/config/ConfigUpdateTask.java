/*
 * Runs one config update off the caller's thread: it decodes the raw sections outside any lock,
 * stamps the scene flag and cookies into both stores, merges and saves each under its own lock,
 * then notifies handlers and observers.
 */
package com.tencent.wns.config;

import java.util.Map;

class ConfigUpdateTask implements Runnable {
    final ConfigManager manager;
    final Map updates;
    final int sceneFlag;
    final String cookies;

    ConfigUpdateTask(ConfigManager manager, Map updates, int sceneFlag, String cookies) {
        this.manager = manager;
        this.updates = updates;
        this.sceneFlag = sceneFlag;
        this.cookies = cookies;
    }

    @Override
    public void run() {
        Map<String, Map<String, Object>> cfgMap = manager.decodeConfig(updates);
        synchronized (manager.wnsLock) {
            manager.wnsConfig.mSceneFlag = sceneFlag;
            manager.wnsConfig.Cookies = cookies;
            manager.applyConfigMap(cfgMap);
        }

        synchronized (manager.busiLock) {
            manager.ensureBusiConfig();
            manager.busiConfig.mSceneFlag = sceneFlag;
            manager.busiConfig.Cookies = cookies;
            manager.mergeAndSave(cfgMap, manager.busiConfigFileName, manager.busiConfig);
            // cfgMap is replaced by a copy of the whole merged business store, so handlers and
            // observers see every stored section, not just this update's.
            cfgMap = manager.copyConfig(manager.busiConfig.value);
        }
        manager.notifyHandlers(cfgMap);
        manager.notifyConfigChanged(cfgMap);
    }
}
