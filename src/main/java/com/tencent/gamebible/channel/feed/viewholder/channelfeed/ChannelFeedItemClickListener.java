/*
 * Routes taps on a channel feed item's root or title view to the holder's openTopic, passing the
 * holder's current topic; taps on other views are ignored.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

class ChannelFeedItemClickListener implements View.OnClickListener {
    final ChannelFeedItemHolder holder;

    ChannelFeedItemClickListener(ChannelFeedItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (v == this.holder.rootView || v == this.holder.titleView) {
            this.holder.openTopic(v, this.holder.topic);
        }
    }
}
