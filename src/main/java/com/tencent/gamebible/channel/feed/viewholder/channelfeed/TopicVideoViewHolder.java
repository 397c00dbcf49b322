/*
 * Video feed row that inflates its layout and relabels the action view's comment button. On bind
 * it gives the video view the row position and the topic. A FeedVideoHelper can be passed through
 * to the video view with setVideoPlayHelper.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 视频类动态
 */
public class TopicVideoViewHolder extends ChannelFeedItemHolder {
	static final String TAG10 = TopicVideoViewHolder.class.getSimpleName();
	@Bind(R.id.xm)
	TopicVideoView videoView;
	

	@Override
	protected void onCreateView() {	
		// super.onCreateView is not called here. The relabel below runs only when an actionView
		// exists.
		inflateView(R.layout.ic);
		if(actionView != null){
			// The label is a fixed literal, set once at creation rather than on every bind.
			actionView.setCommentButtonText("\u5f39\u5e55");
		}
	}

	/**
	 * Forwards to videoView, which must already be bound.
	 */
	public void setVideoPlayHelper(FeedVideoHelper helper) {
		videoView.setVideoPlayHelper(helper);
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);

		Topic topic = getTopic(data);
		if (topic != null) {
			// A null topic leaves the video view unchanged.
			videoView.setData(pos, topic);
		}
	}
	
}
