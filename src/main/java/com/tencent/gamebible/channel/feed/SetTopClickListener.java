/*
 * Click handler for the pin/unpin item: it opens the confirmation dialog, then logs
 * channel_feed_settop with settop=1 when the topic is about to be pinned and settop=0 when it is
 * currently pinned.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

import java.util.HashMap;
import java.util.Map;

class SetTopClickListener implements View.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;

    SetTopClickListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        menu.confirmSetTop(topic);
        Map<String, String> params = new HashMap<>();
        params.put("settop", topic.topicExtra.isTop ? String.valueOf(0) : String.valueOf(1));
        menu.logEvent("channel_feed_settop", topic, params);
    }
}
