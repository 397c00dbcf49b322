/*
 * Opens the holder's topic outlink URL in the web view, then marks the topic read, recolors the
 * titles and bumps the view count, the same follow-up that openTopic performs. A tap does nothing
 * when the topic, its base, its outlink or the URL is missing or empty.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.webview.WebViewActivity;

class PgcImageTextClickListener implements View.OnClickListener {
    final TopicPGCImageTextViewHolder holder;

    PgcImageTextClickListener(TopicPGCImageTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.topic != null && this.holder.topic.topicBase != null
                && this.holder.topic.topicBase.outlink != null
                && !TextUtils.isEmpty(this.holder.topic.topicBase.outlink.url)) {
            WebViewActivity.launch(this.holder.getContext2(), this.holder.topic.topicBase.outlink.url);
            if (this.holder.feedActionListener != null) {
                this.holder.feedActionListener.markRead(this.holder.topic.topicBase.topicId);
            }
            this.holder.updateTitleColors();
            this.holder.onTopicViewed(this.holder.topic);
        }
    }
}
