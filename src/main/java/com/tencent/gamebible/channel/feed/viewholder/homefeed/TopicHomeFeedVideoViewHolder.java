/*
 * Shows a video home feed item: the video title as rich text and a video view given the list
 * position and topic. Play clicks go to VideoPlayClickListener, which counts a view on this
 * holder.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;
import com.tencent.gamebible.text.RichCellTextView;

/**
 * 首页feed：视频布局viewholder
 */

public class TopicHomeFeedVideoViewHolder extends TopicHomeFeedBaseHolder {

    @Bind(R.id.sg)
    RichCellTextView tvTitle;
    @Bind(R.id.w6)
    TopicVideoView videoView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.hi);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The title is shown through tvTitle, so the video view's own title is turned off.
        videoView.setTitleVisible(false);
        videoView.setOnPlayBtnClickListener(new VideoPlayClickListener(this));
    }

    /**
     * Passes the helper straight to the video view; the holder keeps no reference of its own.
     */
    public void setVideoPlayHelper(FeedVideoHelper helper) {
        videoView.setVideoPlayHelper(helper);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);

        Topic topic = data.topic;
        // The topic is stored before the null check, so the holder's topic field matches this item
        // even when the item has no video data.
        this.topic = topic;
        if (topic == null || topic.topicBase == null || topic.topicBase.video == null) {
            return;
        }
        TopicVideo video = topic.topicBase.video;
        String title = video.title;
        bindRichText(tvTitle, title, topic.topicExtra != null ? topic.topicExtra.operateTag : null);

        videoView.setData(position, topic);
        updateTextColor(topic.topicBase.topicId, tvTitle);
    }
}
