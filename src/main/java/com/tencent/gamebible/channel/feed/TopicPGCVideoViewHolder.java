/*
 * Feed row for a video topic built directly on BaseViewHolder. Title and source come from the
 * topic's video, and time comes from topicBase.publishTime. The embedded video view receives the
 * position and the whole topic. setupViews wires a root click listener and turns off the video
 * view's own title, which this row shows in tvTitle.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.viewholder.BaseViewHolder;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;

import unnamed.TimeFormatter;

public class TopicPGCVideoViewHolder extends BaseViewHolder<Feed> {
    @Bind(R.id.kx)
    View root;
    @Bind(R.id.o8)
    TextView tvTitle;
    @Bind(R.id.vj)
    TextView tvFrom;
    @Bind(R.id.vk)
    TextView tvTime;
    @Bind(R.id.vl)
    TopicVideoView videoView;
    /**
     * Set on every bindData call, null included.
     */
    Topic topic;

    @Override
    protected void initLayout() {
        super.initLayout();
        setContentView(R.layout.fh);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        root.setOnClickListener(new VideoClickListener(this));
        videoView.setTitleVisible(false);
    }

    @Override
    protected void bindData(int position, Feed data) {
        Topic topic = data.topic;
        this.topic = topic;
        // All views are left unchanged unless topic, topicBase and video are all non-null.
        if (topic != null && topic.topicBase != null && topic.topicBase.video != null) {
            TopicVideo video = topic.topicBase.video;
            tvTitle.setText(video.title);
            tvFrom.setText(video.source);
            // Seconds to milliseconds, widened to long before the multiply to avoid int overflow.
            tvTime.setText(TimeFormatter.format(1000 * (long) topic.topicBase.publishTime));
            videoView.bindData(position, topic);
        }
    }

    /**
     * Forwards to the bound video view, so it must be called after views are bound.
     */
    public void setVideoPlayHelper(TagClickListener videoPlayHelper) {
        videoView.setVideoPlayHelper(videoPlayHelper);
    }
}
