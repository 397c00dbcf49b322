/*
 * Runs on the main thread through TopicRequestManager's handler and posts a MuteEvent with the
 * topic id, mute flag and user id taken from a successful disable-send request.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventCenter;

class MuteEventRunnable implements Runnable {

	final TopicRequestManager owner;
	final long topicId;
	final  boolean isMuted;
	final long userId;
	
	MuteEventRunnable(TopicRequestManager owner, final long topicId, final boolean isMuted, final long userId) {
		this.owner = owner;
		this.topicId = topicId;
		this.isMuted = isMuted;
		this.userId = userId;
	}
	
	@Override
    public void run() {
	    EventCenter.getInstance().post(new TopicRequestManager.MuteEvent(topicId, isMuted, userId));
    }
}
