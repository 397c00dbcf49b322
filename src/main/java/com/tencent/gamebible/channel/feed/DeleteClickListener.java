/*
 * Click handler for the menu's delete item: it opens the delete confirmation dialog for its topic,
 * then logs the channel_feed_delete event for that topic.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

class DeleteClickListener implements View.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;

    DeleteClickListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        menu.confirmDelete(topic);
        menu.logEvent("channel_feed_delete", topic);
    }
}
