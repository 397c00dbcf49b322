/*
 * Feed adapter for the home feed. It maps item type ids to home-feed view holders in
 * registerViewHolders, so FeedAdapter can create rows for each type. Types 1 and 5 share the
 * outlink holder, and types 2 and 6 share the video holder. Types 3, 4, 7, 8 and 11 get no holder
 * here.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.gamebible.channel.feed.viewholder.homefeed.HomeFeedBannerViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedOutlinkHolder;
import com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedPictextViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedQAHolder;
import com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedVideoViewHolder;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class HomeFeedAdapter extends FeedAdapter {
    public HomeFeedAdapter(Context context, List<Feed> datas, ViewGroup parent,
            PullToRefreshListView pullToRefreshListView) {
        // Uses a contentFilterType of 1 when none is given.
        this(context, datas, 1, parent, pullToRefreshListView);
    }

    public HomeFeedAdapter(Context context, List<Feed> datas, int contentFilterType, ViewGroup parent,
            PullToRefreshListView pullToRefreshListView) {
        super(context, datas, contentFilterType, parent, pullToRefreshListView);
        registerViewHolders();
    }

    @Override
    public int getViewTypeCount() {
        // The highest registered id is 10, and the count of 12 also covers id 11. Registering a
        // type id of 12 or more would need this count raised.
        return 12;
    }

    /**
     * Runs after the FeedAdapter constructor, so holders are in place only once construction ends.
     */
    private void registerViewHolders() {
        registerItemType(0, TopicHomeFeedPictextViewHolder.class);
        registerItemType(1, TopicHomeFeedOutlinkHolder.class);
        registerItemType(2, TopicHomeFeedVideoViewHolder.class);
        registerItemType(5, TopicHomeFeedOutlinkHolder.class);
        registerItemType(6, TopicHomeFeedVideoViewHolder.class);
        registerItemType(10, HomeFeedBannerViewHolder.class);
        registerItemType(9, TopicHomeFeedQAHolder.class);
    }

}
