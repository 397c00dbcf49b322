/*
 * A multi-type list adapter for topic feeds that wires shared helpers into each view holder.
 * getView binds every item and its row to a RecycleCallbackHelper; when that helper fires,
 * FeedClickCallback reports an exposure through reportExposure. onItemHolderCreated gives new
 * holders the display mode, the feed action listener, the video helper, the filter and the divider
 * flag. setListener and setFilter only affect holders created after they are called.
 */
package com.tencent.gamebible.channel.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.ChannelFeedItemHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicPGCVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.channelfeed.TopicVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedBaseHolder;
import com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLineBaseViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLinePGCVideoViewHolder;
import com.tencent.gamebible.channel.feed.viewholder.toplinefeed.TopicHeadLineVideoViewHolder;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.CommentInputPanel;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.List;

import unnamed.PgcReadRecordManager;

public class FeedAdapter extends MultiTypeAdapter<Feed> {

    /**
     * Passed to ChannelFeedItemHolder and TopicHomeFeedBaseHolder as their feed action listener
     * when they are created.
     */
    private PgcReadRecordManager readRecordManager;
    /**
     * Tracks the bound row for each item and calls FeedClickCallback.onItemDelayed for it.
     * ScrapRecycleListener cancels pending tasks when rows are recycled.
     */
    private RecycleCallbackHelper viewCache;
    private FeedListEventHandler itemTracker;
    /**
     * A single video helper shared by every video holder type, so all of them play through one
     * instance.
     */
    private FeedVideoHelper mediaManager;
    private CommentInputPanel pictextHelper;
    private ViewGroup parentView;
    /**
     * Display mode copied into each ChannelFeedItemHolder.
     */
    private int sourceType;
    private boolean hideDivider;
    private unnamed.FeedAdapter.TopicFilter topicFilter;

    /**
     * getContext() is cast to Activity, so this throws ClassCastException unless the Context is an
     * Activity. pullToRefreshListView must be non-null.
     */
    public FeedAdapter(Context context, List<Feed> list, int sourceType, ViewGroup parentView, PullToRefreshListView pullToRefreshListView) {
        super(context, list);
        this.sourceType = sourceType;

        // The 2000L value is handed to the helper's constructor; FeedClickCallback receives its
        // per-item callbacks.
        viewCache = new RecycleCallbackHelper<>(2000L);
        viewCache.setListener(new FeedClickCallback(this));

        itemTracker = new FeedListEventHandler(getContext(), this);
        itemTracker.register();

        this.parentView = parentView;
        mediaManager = new FeedVideoHelper();
        // init receives the list and the parent view, so the video helper is tied to this
        // particular list.
        mediaManager.init(getContext(), pullToRefreshListView, this.parentView, this);

        pictextHelper = new CommentInputPanel((Activity) getContext(), pullToRefreshListView.getInnerListView(), this);
    }

    /**
     * topicExtra must also be non-null. Ids are sent as decimal strings, so pindaoId 15 is sent as
     * "15".
     */
    void reportExposure(Topic topic) {
        // Only topics with a pindao are reported. topicBase must be non-null.
        if (topic.topicExtra.pindao != null) {
            String channelId = String.valueOf(topic.topicExtra.pindao.pindaoId);
            FeedReporter.reportContextEvent(getContext(), "channel_feed_exposure", new FeedReporter.ReportParams().addParam("channel_id", channelId).addParam("feed_id", String.valueOf(topic.topicBase.topicId)).addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId())).getParams());
        }
    }

    /**
     * Stores the listener only; holders that already exist keep whatever they received when they
     * were created.
     */
    public void setListener(PgcReadRecordManager readRecordManager) {
        this.readRecordManager = readRecordManager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Runs after the base class has built or reused the row, so the helper always sees the
        // view that is actually displayed for this position.
        viewCache.bindItem(getItem(position), view, parent);
        return view;
    }

    @Override
    protected void onItemHolderCreated(MultiTypeAdapter.ItemHolder holder) {
        // These are independent ifs, not else-ifs, so a holder that matches several types receives
        // every matching setter.
        if (holder instanceof ChannelFeedItemHolder) {
            ChannelFeedItemHolder chgHolder = (ChannelFeedItemHolder) holder;
            chgHolder.setDisplayMode(sourceType);
            chgHolder.setFeedActionListener(readRecordManager);
        }
        if (holder instanceof TopicVideoViewHolder) {
            ((TopicVideoViewHolder) holder).setVideoPlayHelper(mediaManager);
        }
        if (holder instanceof TopicPGCVideoViewHolder) {
            ((TopicPGCVideoViewHolder) holder).setVideoPlayHelper(mediaManager);
        }
        if (holder instanceof TopicHeadLineVideoViewHolder) {
            ((TopicHeadLineVideoViewHolder) holder).setVideoPlayHelper(mediaManager);
        }
        if (holder instanceof TopicHeadLinePGCVideoViewHolder) {
            ((TopicHeadLinePGCVideoViewHolder) holder).setVideoPlayHelper(mediaManager);
        }
        if (holder instanceof unnamed.FeedAdapter) {
            ((unnamed.FeedAdapter) holder).setFilter(topicFilter);
        }
        if (holder instanceof TopicHeadLineBaseViewHolder) {
            ((TopicHeadLineBaseViewHolder) holder).setHideDivider(hideDivider);
        }
        if (holder instanceof TopicHomeFeedVideoViewHolder) {
            ((TopicHomeFeedVideoViewHolder) holder).setVideoPlayHelper(mediaManager);
        }
        if (holder instanceof TopicHomeFeedBaseHolder) {
            ((TopicHomeFeedBaseHolder) holder).setFeedActionListener(readRecordManager);
        }
    }

    public void pauseVideos() {
        mediaManager.stop();
    }

    public void resumeVideos() {
        mediaManager.onPause();
    }

    public void releaseVideos() {
        mediaManager.destroy();
    }

    /**
     * Forwards the item to the shared video helper.
     */
    public void handleAtItem(TAtItem item) {
        if (mediaManager != null) {
            mediaManager.addAtItem(item);
        }
    }

    /**
     * Used only for holders created after this call.
     */
    public void setFilter(unnamed.FeedAdapter.TopicFilter topicFilter) {
        this.topicFilter = topicFilter;
    }
}
