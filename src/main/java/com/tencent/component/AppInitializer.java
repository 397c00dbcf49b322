/*
 * Keeps one lazily made initializer; init stores the application in ComponentContext as the
 * process-wide context.
 */
package com.tencent.component;

import android.app.Application;

/**
 * 应用自定义初始化类
 */
public class AppInitializer {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private static volatile AppInitializer instance;

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    private AppInitializer() {
    }

    public void init(Application app) {
        ComponentContext.setContext(app);
    }

}
