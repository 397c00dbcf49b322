/*
 * Deferred step for ControlActivityCallback: when run, it shows the loading indicator unless the
 * request has already been answered.
 */
package com.tencent.gamebible.game;

import com.tencent.gamebible.core.base.Finishable;

class DelayedCallbackRunner implements Runnable {
	final AddGameController.ControlActivityCallback callback;
	final Finishable activity;

	public DelayedCallbackRunner(AddGameController.ControlActivityCallback callback, Finishable activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		this.callback.finishActivityIfNeeded(activity);
	}
}
