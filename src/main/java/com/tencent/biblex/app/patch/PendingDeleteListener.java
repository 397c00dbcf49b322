/*
 * Listener registered by PatchManager.markPendingDelete. On entering background it kills the app
 * only if the pending-delete flag is still set, so a flag cleared later makes it do nothing. The
 * files are deleted on the next main-process start.
 */
package com.tencent.biblex.app.patch;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.app.AppLifecycleDispatcher;

import unnamed.LogDispatcher;

class PendingDeleteListener implements AppLifecycleDispatcher.ApplicationStateMonitor {
	final PatchManager manager;

	PendingDeleteListener(PatchManager manager) {
		this.manager = manager;
	}

	@Override
	public void onEnterForeground() {
	}

	@Override
	public void onEnterBackground() {
		if (manager.isPendingDelete()) {
			LogDispatcher.info("PatchManager",
					"app enter background, just restart process as need to pending delete patch.");
			AppActivityManager.getInstance(ComponentContext.getContext()).killAll();
		}
	}
}
