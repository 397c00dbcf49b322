/*
 * Installs the app's secondary dex files through MultiDex at most once per process, either
 * synchronously during attach or on a ThreadPool thread followed by a callback. The volatile
 * dexLoaded flag is the shared state that DexLoadingActivityFactory and StartupManager read to
 * decide whether the app may go ahead as if the dex were loaded.
 */
package com.tencent.biblex.app;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.tencent.component.utils.ProcessUtil;
import com.tencent.component.utils.thread.ThreadPool;

public class DexLoader {
	private static class DexLoadTask implements Runnable {
		private Runnable callback;

		private Context context;

		public DexLoadTask(Context context, Runnable callback) {
			super();
			this.callback = callback;
			this.context = context;
		}

		@Override
		public void run() {
			DexLoader.loadDex(context);
			if (callback != null) {
				callback.run();
			}
		}

	}

	private static volatile boolean dexLoaded = false;

	public static void loadDex(Context context) {
		if (!dexLoaded) {
			synchronized (DexLoader.class) {
				// Second check stops a thread that waited on the lock from installing again; the
				// flag is set only after install returns, so a throwing install leaves it false.
				if (!dexLoaded) {
					MultiDex.install(context);
					Log.i("MultiDex.DexLoader", "second dex load success.");
					dexLoaded = true;
				}
			}
		}
	}

	public static boolean isDexProcess(Context context)
	{
		return "com.tencent.gamebible:dex".equals(ProcessUtil
				.getProcessName(context));
	}
	public static void loadDexOnAttach(Context context) {
		// Below Lollipop inside the dex process nothing is loaded here, only logged; every other
		// case loads before attach returns.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && isDexProcess(context)) {
			Log.i("MultiDex.DexLoader", "attachBaseContext : async load dex.");
		} else {
			Log.i("MultiDex.DexLoader", "attachBaseContext : sync load dex.");
			loadDex(context);
		}
	}

	public static void loadDexAsync(Context context, Runnable callback) {
		ThreadPool.execute(new DexLoadTask(context, callback));
	}

	public static boolean isDexLoaded() {
		return dexLoaded;
	}
}
