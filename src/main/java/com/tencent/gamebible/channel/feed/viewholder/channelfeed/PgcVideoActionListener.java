/*
 * Counts a view on the holder when a topic video's play control is clicked; unlike the other
 * listeners, it uses the topic passed with the event rather than the holder's field.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Topic;

class PgcVideoActionListener implements TopicVideoView.PlayClickListener {
    final TopicPGCVideoViewHolder holder;

    PgcVideoActionListener(TopicPGCVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayClick(TopicVideoView view, Topic topic) {
        this.holder.onTopicViewed(topic);
    }
}
