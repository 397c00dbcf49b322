/*
 * Background half of PublishManager.loadDraft: reads the stored draft with a new Selector and logs
 * it. It then posts LoadDraftDoneTask to the UI thread, handing it this task so the callback can
 * be reached.
 */
package com.tencent.gamebible.publish.business;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.Selector;
import unnamed.Logger2;

final class LoadDraftTask implements Runnable {

	final PublishManager.DraftCallback callback;

	LoadDraftTask(PublishManager.DraftCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		PublishParams draft = PublishManager.getDraftStore().find(Selector.create());
		Logger2.log("PublishManager", "getDraft:", draft);
		// LoadDraftDoneTask reads callback from this object, so the field must be set before this
		// post.
		ThreadPool.runOnUiThread(new LoadDraftDoneTask(this));
	}

}
