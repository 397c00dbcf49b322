/*
 * Keeps the paging state for a game's headline feed list and sends the page requests.
 * HeadLineRequestCallback writes results into feeds, offset, timeStamp and hasMore. The adapter
 * built in onCreate2 shows that same feeds list, so both sides share it.
 */
package com.tencent.gamebible.game.headline;

import android.view.ViewGroup;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.feed.TopicHeadLineFeedAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GameHeadLineListController extends BaseFragment {

    private PullToRefreshListView listView;

    TopicHeadLineFeedAdapter adapter;

    private long gameId;

    /**
     * offset and timeStamp form the cursor for the next page. They are package-visible so the
     * callback can update them from each response.
     */
    int offset;
    long timeStamp;
    private int pageSize;
    boolean hasMore;
    List<Feed> feeds;

    private HeadLineRequest requestor;
    private ActivityRequestCallback<List<Feed>> callback = new HeadLineRequestCallback(this, this);

    public GameHeadLineListController(long gameId, PullToRefreshListView listView) {
        this.gameId = gameId;
        pageSize = 15;
        hasMore = false;
        feeds = new ArrayList<>();
        this.listView = listView;
    }

    @Override
    protected void onCreate2() {
        requestor = new HeadLineRequest();
        // The adapter is given the feeds list itself, so the callback's changes to that list show
        // after notifyDataSetChanged.
        adapter = new TopicHeadLineFeedAdapter(getActivity(), feeds, (ViewGroup) listView.getParent(), listView);
        adapter.setFilter(new HeadLineTopicClickListener(this));
        setAdapter(adapter);
    }

    @Override
    public void startRefresh() {
        // Setting offset to 0 makes HeadLineRequest send a refresh instead of a load-more, and
        // makes the callback clear the old feeds.
        offset = 0;
        timeStamp = 0;
        requestor.requestFeeds(gameId, offset, pageSize, timeStamp, callback);
    }

    @Override
    public void stopRefresh() {
        // Asks for the next page with the cursor from the last response.
        requestor.requestFeeds(gameId, offset, pageSize, timeStamp, callback);
    }
}
