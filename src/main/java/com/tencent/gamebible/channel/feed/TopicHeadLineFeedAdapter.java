/*
 * Feed adapter for the headline feed. registerViewHolders binds type ids 0 to 7 and 11 to headline
 * view holders, each with its own holder class, so FeedAdapter can build rows for those types. Ids
 * 8, 9 and 10 get no holder here. Unlike the home adapter, this class does not override
 * getViewTypeCount, so the count comes from FeedAdapter. The two constructors differ only in
 * whether the content filter type is given.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLineOnekeyPunchViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLineOutlinkViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLinePGCImageTextViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLinePGCVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLinePalViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLinePictextViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLinePunchViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLineDateViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLineVideoViewHolder;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class TopicHeadLineFeedAdapter extends FeedAdapter {

    public TopicHeadLineFeedAdapter(Context context, List<Feed> datas,
            ViewGroup parent, PullToRefreshListView pullToRefreshListView) {
        // A contentFilterType of 1 is used when the caller gives none.
        this(context, datas, 1, parent, pullToRefreshListView);
    }

    public TopicHeadLineFeedAdapter(Context context, List<Feed> datas, int contentFilterType,
            ViewGroup parent, PullToRefreshListView pullToRefreshListView) {
        super(context, datas, contentFilterType, parent, pullToRefreshListView);
        registerViewHolders();
    }

    /**
     * Runs after the FeedAdapter constructor. Type 11 is the highest id, so any view type count
     * used for this adapter has to be above 11.
     */
    private void registerViewHolders(){
        registerItemType(0, TopicHeadLinePictextViewHolder.class);
        registerItemType(1, TopicHeadLineOutlinkViewHolder.class);
        registerItemType(2, TopicHeadLineVideoViewHolder.class);
        registerItemType(3, TopicHeadLinePunchViewHolder.class);
        registerItemType(4, TopicHeadLineOnekeyPunchViewHolder.class);
        registerItemType(5, TopicHeadLinePGCImageTextViewHolder.class);
        registerItemType(6, TopicHeadLinePGCVideoViewHolder.class);
        registerItemType(7, TopicHeadLinePalViewHolder.class);
        registerItemType(11, TopicHeadLineDateViewHolder.class);
    }
}
