/*
 * Click handler for the report item: it opens the ReportDialog reason picker through
 * showPictextEditor, then logs channel_feed_report for the topic.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

class ReportClickListener implements View.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;
    ReportClickListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        this.menu.showPictextEditor(topic);
        menu.logEvent("channel_feed_report", topic);
    }
}
