/*
 * A FeedAdapter for channel feeds that maps view type ids 0 to 7 to eight topic view holder
 * classes. It can blank the list on demand without touching the underlying data. hideItems and
 * showItems flip one flag that getCount reads, then ask the list to redraw.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicOnekeyPunchViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicPGCImageTextViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicPGCVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicPalViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicPictextViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicPunchViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopictOutlinkViewHolder;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class ChannelFeedAdapter extends FeedAdapter {

    /**
     * When true, the adapter reports no rows while the feed list stays intact.
     */
    private boolean itemsHidden;

    /**
     * Uses sourceType 1, which FeedAdapter later gives every ChannelFeedItemHolder as its display
     * mode.
     */
    public ChannelFeedAdapter(Context context, List<Feed> list, ViewGroup parentView, PullToRefreshListView pullToRefreshListView) {
        this(context, list, 1, parentView, pullToRefreshListView);
    }

    public ChannelFeedAdapter(Context context, List<Feed> list, int sourceType, ViewGroup parentView, PullToRefreshListView pullToRefreshListView) {
        super(context, list, sourceType, parentView, pullToRefreshListView);

        // Runs after the FeedAdapter constructor, so the helpers the base class sets up already
        // exist when types are registered.
        registerHolders();
    }

    /**
     * Each id here must match what the feed items report as their view type; otherwise no holder
     * class is found for them.
     */
    private void registerHolders() {
        registerItemType(0, TopicPictextViewHolder.class);
        registerItemType(1, TopictOutlinkViewHolder.class);
        registerItemType(2, TopicVideoViewHolder.class);
        registerItemType(3, TopicPunchViewHolder.class);
        registerItemType(4, TopicOnekeyPunchViewHolder.class);
        registerItemType(5, TopicPGCImageTextViewHolder.class);
        registerItemType(6, TopicPGCVideoViewHolder.class);
        registerItemType(7, TopicPalViewHolder.class);
    }

    @Override
    public int getCount() {
        // With 20 feeds loaded and items hidden, the list sees 0 rows; after showItems it sees 20
        // again.
        return itemsHidden ? 0 : super.getCount();
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value returned by getItemViewType to be below this count. The ids
        // registered here run from 0 to 7.
        return 12;
    }

    public void hideItems() {
        itemsHidden = true;
        // Without this call the list would keep showing the old rows until the next data change.
        notifyDataSetChanged();
    }

    public void showItems() {
        itemsHidden = false;
        notifyDataSetChanged();
    }
}
