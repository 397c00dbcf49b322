/*
 * Runs on the UI thread after LoadDraftTask has read the draft, and reaches the callback through
 * that task.
 */
package com.tencent.gamebible.publish.business;

class LoadDraftDoneTask implements Runnable {

	final LoadDraftTask loadTask;

	LoadDraftDoneTask(LoadDraftTask loadTask) {
		super();
		this.loadTask = loadTask;
	}
	@Override
	public void run() {
		if (loadTask.callback != null) {
		}
	}

}
