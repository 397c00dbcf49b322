/*
 * Counts a view through the holder each time the play button of the video view is tapped. It uses
 * the topic the video view passes in, not the holder's own field.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Topic;

class VideoPlayClickListener implements TopicVideoView.PlayClickListener {

    final TopicHomeFeedVideoViewHolder holder;

    VideoPlayClickListener(TopicHomeFeedVideoViewHolder holder) {
        this.holder = holder;
    }

    // 视频播放点击事件
    @Override
    public void onPlayClick(TopicVideoView view, Topic topic) {
        holder.incrementViewCount(topic);
    }
}
