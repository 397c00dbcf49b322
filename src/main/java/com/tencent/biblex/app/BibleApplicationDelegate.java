/*
 * Application delegate that hooks two startup stages. Once the base context is attached, it has
 * DexLoader install the secondary dex files (synchronously unless DexLoader defers). In onCreate
 * it runs StartupManager, which starts the patch task, and also the second task if the dex is
 * already loaded by then.
 */
package com.tencent.biblex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.tencent.component.app.BaseApplicationDelegate;

public class BibleApplicationDelegate extends BaseApplicationDelegate {
	public BibleApplicationDelegate(Application application, int tinkerFlags,
									boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
									long applicationStartMillisTime, Intent tinkerResultIntent,
									Resources[] resources, ClassLoader[] classLoader, AssetManager[] assetManager) {
		super(application, tinkerFlags, tinkerLoadVerifyFlag,
				applicationStartElapsedTime, applicationStartMillisTime,
				tinkerResultIntent, resources, classLoader, assetManager);
	}

	@Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        DexLoader.loadDexOnAttach(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When the dex load was deferred, this call starts only the patch task;
        // NextActivityLauncher calls init again after loading to start the rest.
        StartupManager.getInstance().init(getApplication());
    }
}
