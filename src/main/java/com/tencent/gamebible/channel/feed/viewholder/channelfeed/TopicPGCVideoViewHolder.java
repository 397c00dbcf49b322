/*
 * Video PGC row. After the base setup it inflates its layout, hides the video view's built-in
 * title and routes play-button clicks to a listener that holds this holder. On bind it fills the
 * title, source and relative publish time from the topic's video, then hands the position and
 * topic to the video view.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;

import unnamed.TimeFormatUtils;

/**
 * PGC视频
 */
public class TopicPGCVideoViewHolder extends TopicPGCBaseViewHolder {

	@Bind(R.id.sg)
	TextView tvTitle;
	@Bind(R.id.w6)
	TopicVideoView videoView;

	@Override
	protected void onCreateView() {
		super.onCreateView();
		inflateView(R.layout.i_);
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();
		// tvTitle shows the title in this row, so the video view's own title stays off from
		// creation on.
		videoView.setTitleVisible(false);
		videoView.setOnPlayBtnClickListener(new PgcVideoActionListener(this));
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);
		
		Topic topic = data.topic;
		// Saved before the checks, so a topic without a video still replaces the previous one.
		this.topic = topic;
		if (topic != null && topic.topicBase != null && topic.topicBase.video != null) {
			TopicVideo data0 = topic.topicBase.video;
			
			tvTitle.setText(data0.title);
			// The time line below turns seconds into milliseconds by multiplying by 1000L, so 60
			// becomes 60,000.
			tvFrom.setText(data0.source);
			
			// createTime is in seconds
			tvTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));
			
			// The video view receives the row position as well as the topic.
			videoView.setData(pos, topic);
			
			updateTitleColors();
		}
	}
	
	/**
	 * Only forwards the helper. videoView must already be bound, so call this after the view has
	 * been created.
	 */
	public void setVideoPlayHelper(FeedVideoHelper helper) {
		videoView.setVideoPlayHelper(helper);
	}
	
}
