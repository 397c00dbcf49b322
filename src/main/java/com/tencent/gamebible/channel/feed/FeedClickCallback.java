/*
 * Callback that RecycleCallbackHelper invokes for a bound item. When the item is a Feed with a
 * non-null topic, it reports a channel feed exposure through the owning FeedAdapter.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

class FeedClickCallback implements RecycleCallbackHelper.ItemCallback<MultiTypeAdapter.ViewTypeProvider> {

    final FeedAdapter owner;

    FeedClickCallback(FeedAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onItemDelayed(MultiTypeAdapter.ViewTypeProvider viewTypeProvider) {
        if (viewTypeProvider instanceof Feed) {
            final Topic topic = ((Feed) viewTypeProvider).topic;
            // Feeds without a topic are skipped, so reportExposure never receives null.
            if (topic != null) {
                owner.reportExposure(topic);
            }
        }
    }
}
