/*
 * Outlink feed row that inflates its layout without calling super.onCreateView. After the base
 * bindData, it passes the topic from getTopic to the TopicOutlinkView.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicOutlinkView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 外链动态
 */
public class TopictOutlinkViewHolder extends ChannelFeedItemHolder {

	@Bind(R.id.a04)
	TopicOutlinkView externalLinkView;

	@Override
	protected void onCreateView() {
		inflateView(R.layout.i6);
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);

		Topic topic = getTopic(data);
		// A null topic skips setData, so the link view keeps its previous content.
		if (topic != null) {
			externalLinkView.setData(topic);
		}
	}
	
}
