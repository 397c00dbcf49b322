/*
 * Shows one feed item as a banner video. onCreateView inflates the row layout and hides the video
 * view's own title. bindData fills the title, tag, publish time and view count from the feed's
 * topic, then passes the topic to the video view. setVideoPlayHelper forwards the helper straight
 * to videoView, so it needs the views bound first.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.FeedAdapter;
import unnamed.TimeFormatUtils;

/**
 * Banner 视频 ViewHolder
 */
public class BannerVideoViewHolder extends FeedAdapter {

    static final String TAG = BannerVideoViewHolder.class.getSimpleName();

    Topic topic;

    @Bind(R.id.xm)
    TopicVideoView videoView;

    @Bind(R.id.xk)
    public TextView videoTag;

    @Bind(R.id.xj)
    public ViewGroup videoContainer;

    @Bind(R.id.xl)
    public TextView bannerTitle;

    @Bind(R.id.xn)
    public TextView bannerPublishTime;

    @Bind(R.id.xo)
    public TextView bannerViewCount;

    @Override
    protected void onCreateView() {
        inflateView(R.layout.fx);
        videoView.setTitleVisible(false);
    }

    public void setVideoPlayHelper(FeedVideoHelper feedVideoHelper) {
        videoView.setVideoPlayHelper(feedVideoHelper);
    }

    @Override
    protected void bindData(int position, Feed feed) {
        super.bindData(position, feed);
        final Topic topic = feed.topic;
        // Stored before the checks below, so the field always holds the topic bound last, even one
        // without a video.
        this.topic = topic;
        // A feed without a video leaves the row's views as they were after any earlier bind,
        // because the method returns before touching them.
        if (topic == null || topic.topicBase == null || topic.topicBase.video == null) {
            return;
        }
        // An empty title or tag likewise keeps the previous text on a reused holder.
        if (!TextUtils.isEmpty(topic.topicBase.video.title)) {
            bannerTitle.setText(topic.topicBase.video.title);
        }
        if (!TextUtils.isEmpty(topic.topicBase.video.tag)) {
            videoTag.setText(topic.topicBase.video.tag);
        }
        // 发布时间以秒为单位
        bannerPublishTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));
        bannerViewCount.setText(String.valueOf(topic.topicExtra.viewNum));
        // A new listener wrapping this holder is created on every bind.
        videoContainer.setOnClickListener(new BannerVideoClickListener(this));
        videoView.setData(position, topic);
    }

}
