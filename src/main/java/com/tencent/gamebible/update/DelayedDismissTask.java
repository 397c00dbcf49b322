/*
 * A Runnable that ends the app through the owning DialogUpdater's exitApp. DialogCompleteTask
 * posts it after a delay.
 */
package com.tencent.gamebible.update;

class DelayedDismissTask implements Runnable {

	final DialogCompleteTask task;

	DelayedDismissTask(DialogCompleteTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.owner.exitApp();
	}
}
