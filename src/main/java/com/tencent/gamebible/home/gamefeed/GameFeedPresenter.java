/*
 * Drives a game's feed list. It owns the feed items, binds them through a HomeFeedAdapter wrapped
 * in an EmptyAwareAdapter with a header row, and turns pull gestures into repository requests.
 * After onCreate2 it shows the parent fragment's loading view; 250 ms later it shows the cached
 * feeds and then fetches the first page. Pull-down (startRefresh) reloads page one, and pull-up
 * (stopRefresh) asks for the page after lastResult's offset. Replies come back through
 * FeedCallback to handleFeedResult or handleFailure, which update the list, the refresh state and
 * the empty view.
 */
package com.tencent.gamebible.home.gamefeed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.EmptyAwareAdapter;
import com.tencent.gamebible.app.base.SingleTextAdapter;
import com.tencent.gamebible.channel.feed.HomeFeedAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.NamedItem;
import unnamed.LogDispatcher;
import unnamed.PgcReadRecordManager;

public class GameFeedPresenter extends BaseFragment{
    static final String TAG = GameFeedPresenter.class.getSimpleName();

    private FeedRepository feedRepository;

    private HomeFeedAdapter feedController;
    private EmptyAwareAdapter adapter;

    /**
     * Handed to HomeFeedAdapter in onCreate2; after that it is only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<Feed> feeds = new ArrayList<>();

    /**
     * The last successful page. Its offset is the start index of the next load-more, and null
     * means start from 0.
     */
    private CursorPagedList<Feed> lastResult;
    private ViewGroup container;
    private PullToRefreshListView listView;
    private long gameId;
    private Handler handler = new Handler();

    /**
     * Passes this presenter both as the target and as the Finishable for the callback's base
     * class.
     */
    private ActivityRequestCallback<CursorPagedList<Feed>> feedCallback = new FeedCallback(this, this);
    private String gameName;
    private String showWords;

    public GameFeedPresenter(String gameName, String showWords, long gameId, ViewGroup container, PullToRefreshListView listView) {
        this.container = container;
        this.listView = listView;
        this.gameId = gameId;
        this.gameName = gameName;
        this.showWords = showWords;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        feedRepository = new FeedRepository(gameId);
        feedController = new HomeFeedAdapter(getActivity(), feeds, container, listView);
        PgcReadRecordManager readRecordManager = new PgcReadRecordManager(gameId);
        feedController.setListener(readRecordManager);
        // An empty title text makes the header show the game name with the subtitle string, the
        // detail button and the showWords hint.
        adapter = new EmptyAwareAdapter(getActivity(), feedController, new GameFeedHeaderAdapter(getActivity(), gameId, "", getActivity().getResources().getString(R.string.ui), showWords));
        adapter.showContent();
        setAdapter(adapter);

        showFragmentLoading();

        // load cached and remote feeds shortly after creation
        handler.postDelayed(new DelayedLoadTask(this), 250);
    }

    public void reloadOnShow() {
        loadCachedFeeds();
        // The loading view is shown for the network fetch only when the cache produced no feeds.
        fetchFirstPage(!hasFeeds());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogDispatcher.debug(TAG, "onPause");
        feedController.resumeVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogDispatcher.debug(TAG, "onStop");
        feedController.pauseVideos();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        feedController.releaseVideos();
        hideFragmentLoading();
    }

    private void loadCachedFeeds() {
        List<Feed> list = feedRepository.getCachedFeeds();
        appendFeeds(list);
        // Marks the cached data as loaded with no further pages; the network result later passes
        // the real hasMore.
        finishRefresh(true, false, null);
        hideFragmentLoading();
    }

    @Override
    public void startRefresh() {
        // Clearing lastResult makes a pull-up made before the refresh returns start again at index
        // 0.
        lastResult = null;
        fetchFirstPage(false);
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(), "push_down", null);
    }

    private void showFragmentLoading() {
        Fragment parentFragment = getFragment();
        if (parentFragment instanceof GameFeedFragment) {
            ((GameFeedFragment)parentFragment).showLoading();
        }
    }

    final void hideFragmentLoading() {
        Fragment parentFragment = getFragment();
        if (parentFragment instanceof GameFeedFragment) {
            ((GameFeedFragment)parentFragment).hideLoading();
        }
    }

    @Override
    public void stopRefresh() {
        // Runs for the pull-up gesture, which is reported as push_up, and loads the next page.
        fetchNextPage();
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(), "push_up", null);
    }

    public void fetchFirstPage(boolean showLoading) {
        if (showLoading) {
            showFragmentLoading();
        }
        feedRepository.fetchFirstPage(feedCallback);
    }

    private void fetchNextPage() {
        // For example, a first page answered with next_index 15 makes this request start at 15.
        long nextIndex = lastResult == null ? 0 : lastResult.offset;
        feedRepository.fetchNextPage(nextIndex, feedCallback);
    }

    void handleFeedResult(CursorPagedList<Feed> result, RequestType requestType) {

        List<Feed> feeds = result.items;
        long nextIndex = result.offset;

        LogDispatcher.debug(TAG, this + "hasMore:" + result.hasMore + ", requestType:" + requestType);
        if (requestType == RequestType.Refresh) {
            refreshWithState(true, result.hasMore, null);
            finishRefresh(true, result.hasMore, null);
        } else {
            finishRefresh(true, result.hasMore, null);
        }

        // Stored before the list changes, so the next pull-up continues from this page's cursor.
        lastResult = result;
        LogDispatcher.debug(TAG, "handleSuccess pictexts:" + (feeds != null ? feeds.size() : 0) + ", nextIndex:" +
                nextIndex);

        if (requestType == RequestType.Refresh) {
            // A refresh replaces the list, including any cached feeds shown earlier; a load-more
            // appends to it.
            this.feeds.clear();
        }

        appendFeeds(feeds);

        if (!hasFeeds()) {
            adapter.showEmptyView();
        }

        // Clears any network error text that handleFailure set, once a request has succeeded.
        adapter.setEmptyText("");
    }

    private void appendFeeds(List<Feed> feeds) {
        if (feeds != null) {
            this.feeds.addAll(feeds);
            adapter.notifyDataSetChanged();
        }
    }

    void handleFailure(int code, String msg, RequestType requestType) {

        // After a failed refresh the feeds already shown stay, and hasFeeds decides whether more
        // can be loaded; a failed load-more keeps load-more available.
        if (requestType == RequestType.Refresh) {
            refreshWithState(false, hasFeeds(), null);
        } else {
            finishRefresh(false, true, null);
        }
        // The error text appears only when no cached or earlier feeds are shown.
        if (!hasFeeds()) {
            LogDispatcher.debug(TAG, "showEmpty");
            adapter.showEmptyView();
            adapter.setEmptyText("网络错误，请检查您的网络连接");
        }

        // The message is shown as a toast on every failure, even when feeds stay visible.
        DisplayUtils.showToast(msg);
    }

    private boolean hasFeeds() {
        return feeds != null && feeds.size() > 0;
    }

    /**
     * Single header row above the feed; it reads gameName from the enclosing presenter.
     */
    class GameFeedHeaderAdapter extends SingleTextAdapter {
        long gameId = 0;

        private String hintText;
        private String subtitle;

        public GameFeedHeaderAdapter(Context context, long gameId, String text, String subtitle, String hintText) {
            super(context, text);
            this.gameId = gameId;
            this.hintText = hintText;
            this.subtitle = subtitle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.fn, null);
            }
            Button editButton = (Button) convertView.findViewById(R.id.ws);
            // A new listener is set on every bind, so a recycled row opens the detail page for
            // this adapter's gameId.
            editButton.setOnClickListener(new HeaderClickListener(this));

            TextView hintTextView = (TextView) convertView.findViewById(R.id.wr);

            TextView titleView = (TextView) convertView.findViewById(R.id.g2);
            // A non-empty text replaces the default title and hides the button and hint; this
            // presenter passes "", so the default branch runs.
            if (!TextUtils.isEmpty(text)) {
                titleView.setText(text);
                editButton.setVisibility(View.GONE);
                hintTextView.setVisibility(View.GONE);
            } else {
                titleView.setText(gameName + " " + subtitle);
                editButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(hintText)) {
                    hintTextView.setText(hintText);
                    hintTextView.setVisibility(View.VISIBLE);
                } else {
                    hintTextView.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }

}
