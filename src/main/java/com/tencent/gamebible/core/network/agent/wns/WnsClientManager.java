/*
 * Holds the process's one WNS service. The instance, created when the class loads, fetches the
 * service and builds its config from the app id, version code, channel and DNS mode. It then
 * registers a foreground listener and initialises the SDK. Other agents reach the service through
 * getInstance().getWnsService().
 */
package com.tencent.gamebible.core.network.agent.wns;

import com.tencent.component.utils.PackageUtils;
import android.app.Application;

import com.tencent.component.ComponentContext;
import com.tencent.wns.client.inte.WnsService;

import unnamed.ChannelConfig;
import unnamed.LegacyLog;
import unnamed.MaxRetryConfig;

/**
 * @brief wns client manager manages wns sdk lifecycle
 */
public class WnsClientManager {

    private static volatile WnsClientManager instance = new WnsClientManager();

    WnsService wnsService;

    public static WnsClientManager getInstance() {
        if (instance == null) {
            synchronized (WnsClientManager.class) {
                if (instance == null) {
                    instance = new WnsClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Non-debuggable builds keep the default id. Debuggable builds switch to one of two other ids
     * when MaxRetryConfig reports 1 or 2, and keep the default for any other count.
     */
    private int resolveAppId() {
        int appId = 202449;
        if (com.tencent.component.utils.DebugUtils.isDebuggable(ComponentContext.getContext())) {
            switch (MaxRetryConfig.getInstance().getRetryCount()) {
                case 1:
                    appId = 202569;
                    break;
                case 2:
                    appId = 202570;
                    break;
                default:
                    break;
            }
        }
        return appId;
    }

    private WnsClientManager() {

        wnsService = com.tencent.wns.client.inte.WnsServiceLocator.getService();

        // init wns sdk
        com.tencent.wns.client.inte.WnsConfig mInitConfig = new com.tencent.wns.client.inte.WnsConfig()
                .setAppId(resolveAppId())
                .setAppVersion(String.valueOf(PackageUtils.getVersionCode(ComponentContext.getContext())))
                .setChannelId(ChannelConfig.current.getChannelId())
                .setWhichDns(1);

        LegacyLog.info("WnsClient", String.format("init wns [appid:%d,appVersion:%s,channelId:%s,dns:%d]",
                mInitConfig.getAppId(), mInitConfig.getAppVersion(), mInitConfig.getChannelId(), mInitConfig.getWhichDns()));
        // Registered before init; AppForegroundListener keeps this manager strongly, so the
        // lifecycle dispatcher keeps it reachable.
        com.tencent.component.app.AppLifecycleDispatcher.getInstance().registerApplicationStateMonitor(new AppForegroundListener(this));
        // The context is cast to Application, so ComponentContext must hold the application
        // context by now or this throws ClassCastException.
        wnsService.init((Application)ComponentContext.getContext(), mInitConfig);
    }

    public WnsService getWnsService() {
        return wnsService;
    }

    public void release() {

    }
}
