/*
 * Feed section of the headline page, registered as a data source by HomeHeadLineFragment.
 * onCreate2 builds the adapter over the feeds list, installs TopicClickHandler as its topic
 * filter, creates the repository and posts FeedLoadTask, which shows cached feeds and then calls
 * startRefresh. startRefresh and stopRefresh both ask the repository for feeds, with flags false
 * and true respectively. HeadlineFeedCallback writes the results back into feeds and the adapter.
 */
package com.tencent.gamebible.home.headline;

import android.view.ViewGroup;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.feed.TopicHeadLineFeedAdapter;
import com.tencent.gamebible.channel.headline.ChannelHeadLineManager;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HeadlineFeedController extends BaseFragment {
    TopicHeadLineFeedAdapter adapter;
    /**
     * FeedLoadTask and HeadlineFeedCallback change this list in place and then notify the adapter
     * that was handed it in onCreate2.
     */
    List<Feed> feeds = new ArrayList<Feed>(0);
    ChannelHeadLineManager headlineRepo;

    private ViewGroup contentContainer;
    private PullToRefreshListView pullListView;

    public HeadlineFeedController(ViewGroup feedContainer, PullToRefreshListView listView) {
        this.contentContainer = feedContainer;
        this.pullListView = listView;
    }

    @Override
    protected void onCreate2() {
        adapter = new TopicHeadLineFeedAdapter(getActivity(), feeds, contentContainer, pullListView);
        setAdapter(adapter);
        adapter.setFilter(new TopicClickHandler(this));
        headlineRepo = new ChannelHeadLineManager();
        ThreadPool.execute(new FeedLoadTask(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // HomeHeadLineFragment.onPageUnselected reaches refreshList as well, so pausing and
        // leaving the page take the same path.
        refreshList();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        adapter.releaseVideos();
    }

    void refreshList() {
        adapter.resumeVideos();
    }

    @Override
    public void startRefresh() {
        headlineRepo.loadFeeds(false, requestCallback);
    }

    @Override
    public void stopRefresh() {
        headlineRepo.loadFeeds(true, requestCallback);
    }

    /**
     * Set up as the object is constructed, passing this controller as both the target and the
     * Finishable.
     */
    private ActivityRequestCallback<List<Feed>> requestCallback = new HeadlineFeedCallback(this, this);
}
