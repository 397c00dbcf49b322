/*
 * Dex-load callback that runs on the pool thread and only posts NextActivityLauncher to the UI
 * thread.
 */
package com.tencent.biblex.app;

import com.tencent.component.utils.thread.ThreadPool;

class LoadDexActivityRunnable implements Runnable {
	final LoadDexActivity activity;

	LoadDexActivityRunnable(LoadDexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ThreadPool.runOnUiThread(new NextActivityLauncher(this));
	}
}
