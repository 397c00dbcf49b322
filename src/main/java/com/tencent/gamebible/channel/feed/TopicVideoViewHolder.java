/*
 * Topic row with an embedded video view. Unlike its siblings, initLayout does not call
 * super.initLayout. It sets the layout and then relabels the action view's comment button.
 * bindData fills the shared views, then forwards position and topic to the video view.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicVideoViewHolder extends BaseTopicViewHolder {

    static final String TAG3 = TopicVideoViewHolder.class.getSimpleName();
    @Bind(R.id.v4)
    TopicVideoView videoView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.fk);
        // Relies on actionView already being assigned at this point, since it is dereferenced
        // right after setContentView.
        actionView.setCommentButtonText("弹幕");
    }

    /**
     * Forwards to the video view, which must already be bound.
     */
    public void setVideoPlayHelper(TagClickListener videoPlayHelper) {
        videoView.setVideoPlayHelper(videoPlayHelper);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if (topic != null) {
            videoView.bindData(position, topic);
        }
    }
}
