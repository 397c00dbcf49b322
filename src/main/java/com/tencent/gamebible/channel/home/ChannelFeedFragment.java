/*
 * Drives a channel's feed list. It shows cached feeds at once, loads the first page from
 * ChannelFeedsModel through dataCallback, and appends later pages using the offset of the last
 * page received. Pull-down calls startRefresh and pull-up calls stopRefresh. Replies arrive in
 * handleSuccess or handleError, which update the refresh state and the empty view and post a
 * channel_request_feeds event. In punch channels, a header holds the logged-in user's own punch
 * entry and that user's entries are taken out of the list. onCreate2 must run before any load,
 * since it builds the adapters and the punch header.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.EmptyAwareAdapter;
import com.tencent.gamebible.app.base.SingleTextAdapter;
import com.tencent.gamebible.channel.feed.ChannelFeedAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.HeaderFooterListAdapter;
import unnamed.PgcReadRecordManager;
import unnamed.PraiseManager;
import unnamed.NamedItem;

//频道动态消息
public class ChannelFeedFragment extends BaseFragment {
    static final String TAG = ChannelFeedFragment.class.getSimpleName();

    /**
     * Receives the feeds list at creation. Every change to feeds below is followed by
     * footerState.notifyDataSetChanged.
     */
    private ChannelFeedAdapter feedAdapter;
    private ChannelFeedsModel feedSource;

    private HeaderFooterListAdapter<EmptyAwareAdapter> pullAdapter;
    /**
     * Wraps feedAdapter together with a single-text adapter used as the empty view.
     */
    private EmptyAwareAdapter footerState;
    private List<Feed> feeds = new ArrayList<>();
    /**
     * The last page received. Its offset is the cursor for the next loadMoreFeeds; null means the
     * next load-more starts at offset 0.
     */
    private CursorPagedList<Feed> lastPage;

    /**
     * When false, requestFeeds posts no event.
     */
    boolean enableEvents = true;
    private PgcReadRecordManager channelHint;

    Handler handler = new Handler();
    private ChannelInfo channelInfo;
    private Feed pinnedFeed;//显示在打卡Header中的自己的打卡条目
    private MyPunchView punchView;
    private View punchHeaderView;
    private long channelId;
    /**
     * One-shot flag for needsHeaderHint. It is cleared after a page whose first feed is not view
     * type 5 or 6, and from then on no page is checked.
     */
    private boolean checkHeader = true;

    private ViewGroup listContainer;
    PullToRefreshListView listView;

    /**
     * Both callbacks exist from construction, before onCreate2 registers publishListener or starts
     * a load.
     */
    private ActivityRequestCallback<CursorPagedList<Feed>> dataCallback = new ChannelFeedCallback(this, this);
    private PublishListener publishListener = new PublishCallback(this);


    /**
     * listContainer and listView are passed on to ChannelFeedAdapter in onCreate2. channelId is
     * copied once from channelInfo.
     */
    public ChannelFeedFragment(ChannelInfo channelInfo, ViewGroup listContainer, PullToRefreshListView listView) {
        this.listContainer = listContainer;
        this.listView = listView;
        this.channelInfo = channelInfo;
        this.channelId = channelInfo.channelId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        feedSource = new ChannelFeedsModel(channelId);
        feedAdapter = new ChannelFeedAdapter(getActivity(), feeds, listContainer, listView);

        // The empty-view adapter shows R.string.g4, the same text that showLoading sets.
        footerState = new EmptyAwareAdapter(getActivity(), feedAdapter, new SingleTextAdapter(getActivity(), getActivity().getString(R.string.g4)));
        footerState.showContent();
        pullAdapter = new HeaderFooterListAdapter<EmptyAwareAdapter>(footerState);
        pullAdapter.setFixedViewsVisible(false);

        setAdapter(pullAdapter);

        // The header must exist before loadInitialFeeds, because showFeeds hands the pinned feed
        // to punchView on a refresh.
        updatePunchHeader();
        loadInitialFeeds();
        // The title loading indicator appears only when the cache gave no feeds. With cached
        // feeds, the network load runs without it.
        loadFeeds(!hasFeeds());

        registerPublishListener();
    }

    private void updatePunchHeader() {
        // Adds the header only for a logged-in user in a punch channel. Otherwise, a header added
        // earlier is removed.
        if (isPunchChannel() && LoginManager.getInstance().isLoggedIn()) {
            punchHeaderView = View.inflate(getActivity(), R.layout.hj, null);
            pullAdapter.addHeader(punchHeaderView);
            punchView = (MyPunchView) punchHeaderView.findViewById(R.id.a0i);

        } else if (punchHeaderView !=  null){
            pullAdapter.removeHeader(punchHeaderView);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PraiseManager.getInstance().sendAllPraiseRequests();
        feedAdapter.resumeVideos();
    }

    public void setEmptyText(String msg) {
        footerState.setEmptyText(msg);
    }

    void showLoading() {
        setEmptyText(getActivity().getString(R.string.g4));
    }

    /**
     * Hides the items and sets isLoading, so a pull-up does not start loadMoreFeeds while they are
     * hidden.
     */
    void onPause2() {
        isLoading = true;
        footerState.showContent();
        feedAdapter.hideItems();
    }

    /**
     * Reverses onPause2 and replays the last arguments saved by the finishRefresh override,
     * restoring the footer state.
     */
    void onResumeView() {
        isLoading = false;
        footerState.showEmptyView();
        feedAdapter.showItems();

        finishRefresh(isRefresh, hasNext, footerText);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConditionalLog.debug(TAG, "onStop");
        feedAdapter.pauseVideos();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        unregisterPublishListener();
        feedAdapter.releaseVideos();

        hideTitleLoading();
    }

    /**
     * Cached feeds count as a refresh with hasNext false, so no load-more is offered until a
     * network page arrives.
     */
    private void loadInitialFeeds() {
        showFeeds(true, feedSource.getCachedFeeds());
        finishRefresh(true, false, null);
    }

    @Override
    public void startRefresh() {
        // Clearing lastPage makes the next load-more start again from offset 0 instead of the old
        // cursor.
        lastPage = null;
        loadFeeds(false);

        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(), "push_down", null);
    }

    @Override
    public void stopRefresh() {
        // Skipped while onPause2 has set isLoading.
        if (!isLoading) {
            loadMoreFeeds();

            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(), "push_up", null);
        }
    }

    void loadFeeds(boolean showLoading) {
        if (showLoading) {
            showTitleLoading();
        }

        feedSource.loadFirstPage(dataCallback);
    }

    public void applyFilterItems(List<ChannelFeedsModel.ChannelFeedFilter> filterItems) {
        if (feedSource != null) {
            feedSource.setFilters(filterItems);
            loadFeeds(true);
        }
    }

    /**
     * For example, a last page with offset 20 requests the next page from 20. Before any page
     * arrives, 0 is sent.
     */
    private void loadMoreFeeds() {
        long requestNext = 0;
        if (lastPage != null) {
            requestNext = lastPage.offset;
        }
        feedSource.loadNextPage(requestNext, dataCallback);
    }

    /**
     * Handles a page from dataCallback. A Refresh replaces the list and any other type appends to
     * it. Both cases store feedList as lastPage, so its offset drives the next load-more.
     */
    void handleSuccess(CursorPagedList<Feed> feedList, RequestType requestType) {
        List<Feed> feeds = feedList.items;
        long nextIndex = feedList.offset;
        ConditionalLog.debug(TAG, "hasMore:" + feedList.hasMore + ", requestType:" + requestType);
        if (requestType == RequestType.Refresh) {
            refreshWithState(true, feedList.hasMore, null);
            finishRefresh(true, feedList.hasMore, null);
        } else {
            finishRefresh(true, feedList.hasMore, null);
        }
        lastPage = feedList;
        ConditionalLog.debug(TAG, "handleSuccess pictexts:" + (feeds != null ? feeds.size() : 0) + ", nextIndex:" + nextIndex);

        // The list is cleared before showFeeds, so a refresh page replaces the list rather than
        // extending it.
        if (requestType == RequestType.Refresh) {
            this.feeds.clear();
        }
        showFeeds(requestType == RequestType.Refresh, feeds);

        // The event carries whether any feed is left after showFeeds has removed the user's own
        // punch entries.
        if (!hasFeeds()) {
            footerState.showEmptyView();
            requestFeeds(false);
        } else {
            requestFeeds(true);
        }
    }

    /**
     * On a refresh in a punch channel, the first feed is checked for the user's own entry before
     * removeOwnFeeds strips that user's feeds from the given list itself. This order lets the
     * pinned feed be found first.
     */
    private void showFeeds(boolean isRefresh, List<Feed> feeds) {
        if (isRefresh && isPunchChannel()) {//列表刷新时更新Header
            updatePunchFeed(feeds);
        }
        if (needsHeaderHint(feeds)) {
            feedAdapter.setListener(channelHint);
        }
        if (feeds != null) {
            if (isPunchChannel()) {
                removeOwnFeeds(isRefresh, feeds);//隐藏掉自己的打卡条目
            }
            this.feeds.addAll(feeds);
            footerState.notifyDataSetChanged();
        }
    }

    /**
     * After a failed Refresh, hasFeeds decides whether more pages are offered. After a failed
     * load-more, hasNext stays true so pulling up retries. The error text is shown only when the
     * list is empty.
     */
    void handleError(int errorCode, String msg, RequestType requestType) {
        if (requestType == RequestType.Refresh) {
            refreshWithState(false, hasFeeds(), null);
        } else {
            finishRefresh(false, true, null);
        }
        if (!hasFeeds()) {
            footerState.showEmptyView();
            footerState.setEmptyText("网络错误，请检查您的网络连接");
        }
        DisplayUtils.showToast(msg);
    }

    private boolean hasFeeds() {
        return feeds != null && feeds.size() != 0;
    }

    private void registerPublishListener() {
        PublishManager.getInstance().addListener(publishListener);
    }

    private void unregisterPublishListener() {
        PublishManager.getInstance().removeListener(publishListener);
    }

    /**
     * Starts a smooth scroll to position 0 and posts ScrollToTopTask on handler to run 500 ms
     * later.
     */
    public void scrollToTop() {
        listView.getInnerListView().smoothScrollToPosition(0, 0);
        handler.postDelayed(new ScrollToTopTask(this), 500);
    }

    /**
     * Inserts the topic as the new first row and redraws the list.
     */
    void prependTopic(Topic topic) {
        Feed feed = feedFromTopic(topic);
        feeds.add(0, feed);
        footerState.notifyDataSetChanged();
    }

    /**
     * Sets feedType to 0 and copies the topic's own topicBase.type as the view type, so
     * topic.topicBase must be non-null.
     */
    private static Feed feedFromTopic(Topic topic) {
        Feed f = new Feed();
        f.feedType = 0;
        f.viewType = topic.topicBase.type;
        f.topic = topic;
        return f;
    }

    /**
     * The last arguments passed to finishRefresh, kept so onResumeView can replay them. isLoading
     * is set only by onPause2 and onResumeView.
     */
    private boolean isLoading;
    private boolean isRefresh;
    private boolean hasNext;
    private String footerText;

    @Override
    public void finishRefresh(boolean isRefresh, boolean hasNext, String footerText) {
        super.finishRefresh(isRefresh, hasNext, footerText);
        this.isRefresh = isRefresh;
        this.hasNext = hasNext;
        this.footerText = footerText;
    }

    public void onAtSelected(TAtItem at) {
        if (feedAdapter != null) {
            feedAdapter.handleAtItem(at);
        }
    }

    /**
     * Posts channel_request_feeds to EventCenter with 1 and the given flag.
     */
    private void requestFeeds(boolean hasFeeds) {
        if (enableEvents) {
            EventCenter.getInstance().post("channel_request_feeds", 1, hasFeeds);
        }
    }

    /**
     * Returns true when the first feed is view type 5 or 6, creating the PgcReadRecordManager
     * once; showFeeds then makes it feedAdapter's listener. An empty page or a null first feed
     * returns false but keeps checking. Any other first feed ends all checks.
     */
    private boolean needsHeaderHint(List<Feed> feeds) {
        if (!checkHeader ) {
            return false;
        }
        if (feeds != null && feeds.size() > 0) {
            Feed feed = feeds.get(0);
            if (feed == null) {
                return false;
            }

            if (feed.getViewType() == 5 || feed.getViewType() == 6) {
                if (channelHint == null) {
                    channelHint = new PgcReadRecordManager(channelId);
                }
                return true;
            }
            checkHeader = false;
        }
        return false;
    }

    private boolean isPunchChannel() {
        return channelInfo.contentType == ChannelInfo.CONTENT_TYPE_PUNCH
                || channelInfo.contentType == ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH;
    }

    /**
     * Only the first feed is inspected. It becomes pinnedFeed when its topic type is 3 or 4 and
     * its author is the logged-in user. Otherwise pinnedFeed keeps its earlier value, and
     * punchView gets that feed's topic or null.
     */
    private void updatePunchFeed(List<Feed> feeds) {
        if (isPunchChannel() && feeds != null && feeds.size() > 0) {
            // 找出列表中的“自己”打卡条目
            Feed feed = feeds.get(0);
            Topic topic = feed.topic;
            if (topic != null && topic.topicBase != null
                    && (topic.topicBase.type == 3
                    || topic.topicBase.type == 4)
                    && LoginManager.getInstance().isLoggedIn()
                    && LoginManager.getInstance().getCurrentUserId() == getFeedUserId(feed)) {
                pinnedFeed = feed;
            }
        }

        if (punchView != null) {
            punchView.setData(channelInfo, pinnedFeed != null ? pinnedFeed.topic : null);
        }
    }

    /**
     * While a pinned feed exists, every feed by the logged-in user is removed from the given list,
     * the pinned one included, so it shows only in the header.
     */
    private void removeOwnFeeds(boolean refresh, List<Feed> feeds) {
        if (pinnedFeed != null && LoginManager.getInstance().isLoggedIn()) {
            long uin = LoginManager.getInstance().getCurrentUserId();
            for (Iterator<Feed> iterator = feeds.iterator(); iterator.hasNext(); ) {
                Feed feed = iterator.next();
                if (uin == getFeedUserId(feed)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns 0 when the topic, its base or its user is missing.
     */
    private static long getFeedUserId(Feed feed) {
        Topic topic = feed.topic;
        long userId = (topic != null && topic.topicBase != null && topic.topicBase.user != null) ? topic.topicBase.user.getUserId() : 0;
        return userId;
    }

    /**
     * Shows or hides the indicator only when the host is a CommonControlActivity; any other host
     * gets nothing.
     */
    private void showTitleLoading() {
        Activity activity = getActivity();
        if (activity instanceof CommonControlActivity) {
            ((CommonControlActivity) activity).showLoading("");
        }
    }

    final void hideTitleLoading() {
        Activity activity = getActivity();
        if (activity instanceof CommonControlActivity) {
            ((CommonControlActivity) activity).dismissLoading();
        }
    }
}
