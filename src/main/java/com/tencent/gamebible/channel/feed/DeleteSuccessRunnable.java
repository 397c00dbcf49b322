/*
 * Runs on the main thread through TopicRequestManager's handler and posts a DeleteSuccessEvent for
 * topicId to EventCenter.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventCenter;

class DeleteSuccessRunnable implements Runnable {
	
	final TopicRequestManager owner;
	final long topicId;

	DeleteSuccessRunnable(TopicRequestManager owner, long topicId) {
		this.owner = owner;
		this.topicId = topicId;
	}

	@Override
	public void run() {
		EventCenter.getInstance().post(new TopicRequestManager.DeleteSuccessEvent(topicId));
	}
}
