/*
 * Opens the outlink URL of the holder's topic in WebViewActivity, whichever view was clicked.
 * Nothing happens when the topic, its topicBase, its outlink or the URL is missing, or when the
 * URL is empty.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.webview.WebViewActivity;

/**
 * 
 * Function: 话题头部点击事件，只能用于TopicHeadLinePGCImageTextViewHolder，无法复用其他的
 * 
 */
class TopicHeadLinePGCImageTextClickListener implements View.OnClickListener {
	
	final TopicHeadLinePGCImageTextViewHolder holder;

	TopicHeadLinePGCImageTextClickListener(TopicHeadLinePGCImageTextViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		if (holder.topic != null && holder.topic.topicBase != null && holder.topic.topicBase.outlink  != null) {
			if (!TextUtils.isEmpty(holder.topic.topicBase.outlink.url)) {
				WebViewActivity.launch(holder.getContext2(), holder.topic.topicBase.outlink.url);
			}
		}
	}
	
}
