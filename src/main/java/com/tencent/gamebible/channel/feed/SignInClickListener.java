/*
 * Click handler that asks FeedTopicActions to confirm muting for a topic, then logs a
 * "channel_signin_button" event with a "silence" value.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

import java.util.HashMap;
import java.util.Map;

class SignInClickListener implements View.OnClickListener {
	
	final FeedTopicActions owner;
	final Topic topic;

	SignInClickListener(FeedTopicActions feedTopicActions, Topic topic) {
		this.owner = feedTopicActions;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		owner.confirmMute(topic);
		
		Map<String, String> values = new HashMap<String, String>();
		// isForbidden true logs "0" and false logs "1"; the flag is read after confirmMute has
		// returned.
		values.put("silence", topic.topicExtra.isForbidden ? String.valueOf(0) : String.valueOf(1));
		owner.logEvent("channel_signin_button", topic, values);
	}
}
