/*
 * Runs on the main thread through TopicRequestManager's handler and posts a TopStateChangeEvent
 * with the topic id and its new pinned state.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventCenter;

class TopTopChangeRunnable implements Runnable {
	final TopicRequestManager owner;
	final  long topicId;
	final boolean isTop;
	TopTopChangeRunnable(final TopicRequestManager owner, final long topicId, final boolean isTop) {
		this.owner = owner;
		this.topicId = topicId;
		this.isTop = isTop;
	}
	@Override
    public void run() {
	    EventCenter.getInstance().post(new TopicRequestManager.TopStateChangeEvent(topicId, isTop));
    }
}
