/*
 * Feed row that inflates its layout after the base setup. After the base bindData, it hands the
 * topic from getTopic to the TopicPictextView.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPictextView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 图文视图
 */
public class TopicPictextViewHolder extends ChannelFeedItemHolder {

	static final String TAG9 = TopicPictextViewHolder.class.getSimpleName();
	
	@Bind(R.id.a08)
	TopicPictextView topicPictextView;

	@Override
	protected void onCreateView() {
		super.onCreateView();
		inflateView(R.layout.ia);
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);

		Topic topic = getTopic(data);
		// A null topic skips the update, so the view keeps its previous content.
		if (topic != null) {
			topicPictextView.setData(topic);
		}
	}
	
}
