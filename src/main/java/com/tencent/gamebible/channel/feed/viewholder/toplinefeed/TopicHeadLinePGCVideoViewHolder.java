/*
 * Headline row for a topic's video that reuses the base holder's binding and setup but replaces
 * bindData. It fills the title, source, relative time and video view from topicBase.video.
 * super.bindData is not called, so the base channel, text, author, gift and divider views are not
 * updated here and the base topic field stays null.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;

import unnamed.TimeFormatUtils;

public class TopicHeadLinePGCVideoViewHolder extends TopicHeadLineBaseViewHolder {

    @Bind(R.id.om) View root;
    @Bind(R.id.sg) TextView tvTitle;
    @Bind(R.id.a1s) TextView tvFrom;
    @Bind(R.id.zx) TextView tvTime;
    @Bind(R.id.w6) TopicVideoView videoView;

    Topic videoTopic;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.h_);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Runs after super.onViewCreated has put the base listener on the same root view, so this
        // listener replaces it; reversing the order would leave the base listener active.
        root.setOnClickListener(new TopicHeadLinePGCVideoClickListener(this));
        videoView.setTitleVisible(false);
    }

    @Override
    public void bindData(int position, Feed data) {
        videoTopic = getTopic(data);
        if(videoTopic != null && videoTopic.topicBase != null && videoTopic.topicBase.video != null) {
            TopicVideo video = videoTopic.topicBase.video;
            tvTitle.setText(video.title);
            tvFrom.setText(video.source);
            // createTime is in seconds
            tvTime.setText(TimeFormatUtils.formatTimeAgo(videoTopic.topicBase.publishTime * 1000L));
            videoView.setData(position, videoTopic);
        }
    }

    public void setVideoPlayHelper(FeedVideoHelper helper) {
        videoView.setVideoPlayHelper(helper);
    }
}
