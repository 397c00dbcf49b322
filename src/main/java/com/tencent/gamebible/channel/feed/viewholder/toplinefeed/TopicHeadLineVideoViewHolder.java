/*
 * Headline row with a video: the base class binds the shared views and divider, then the topic and
 * its list position go to videoView.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicHeadLineVideoViewHolder extends TopicHeadLineBaseViewHolder {

    static final String videoTag = TopicHeadLineVideoViewHolder.class.getSimpleName();

    @Bind(R.id.xm) TopicVideoView videoView;

    @Override
    protected void onCreateView() {
        inflateView(R.layout.hc);
    }

    /**
     * Must be called after the views are bound, since videoView is null until then.
     */
    public void setVideoPlayHelper(FeedVideoHelper helper) {
        videoView.setVideoPlayHelper(helper);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);

        Topic topic = getTopic(data);
        // Returns only after the base binding has run, leaving videoView with its previous data.
        if (topic == null) {
            return;
        }

        videoView.setData(position, topic);
    }
}
