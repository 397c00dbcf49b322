/*
 * Click handler for the share item: it launches sharing through shareTopic, then logs
 * channel_feed_share once launchShare has returned.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

class ShareClickListener implements View.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;
    ShareClickListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        this.menu.shareTopic(topic);
        menu.logEvent("channel_feed_share", topic);
    }
}
