/*
 * Base row for PGC items that holds the source, time and view-count text views. Its bindData fills
 * only the view count; subclasses fill source and time from their own content.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * PGC基类
 */
public class TopicPGCBaseViewHolder extends ChannelFeedItemHolder {

	@Bind(R.id.a1s)
	TextView tvFrom;
	@Bind(R.id.zx)
	TextView tvTime;
	@Bind(R.id.a0a)
	TextView tvViewNum;

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);
		
		// data itself must be non-null; only topic and topicExtra are checked.
		Topic topic = data.topic;
		if (topic != null && topic.topicExtra != null) {
			int viewCount = topic.topicExtra.viewNum;
			// The count is printed as a plain decimal, so 12345 shows as "12345" with no grouping.
			// When topicExtra is null the label keeps its earlier text.
			tvViewNum.setText(String.valueOf(viewCount));
		}
	}
	
}
