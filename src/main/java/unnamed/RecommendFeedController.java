/*
 * Loads the feed of one channel into a pull-to-refresh list. onCreate2 builds a FeedAdapter over
 * the shared feeds list and registers FeedDataCallback for stored feeds. startRefresh requests ten
 * feeds from offset 0 through FeedRequestCallback, which writes feeds, nextOffset and hasMore back
 * here. Adapter lifecycle calls are forwarded from onPause, onStop and onDestroy2.
 */
package unnamed;

import android.view.ViewGroup;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.recommond.BannerListDataController;
import com.tencent.gamebible.channel.recommond.adapter.FeedAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道动态
 */
public class RecommendFeedController extends BaseFragment {
    private static final String TAG = RecommendFeedController.class.getSimpleName();

    private BannerListDataController feedLoader;
    private int channelId;
    /**
     * The adapter is built over this list, so the callbacks edit it in place and notify the
     * adapter rather than set a new list.
     */
    protected List<Feed> feeds = new ArrayList<Feed>();
    PullToRefreshListView listView;
    ViewGroup container;
    private FeedAdapter feedAdapter;
    /**
     * Set from the first cookie of a feed response; hasMore is false when it is -1.
     */
    int nextOffset;
    boolean hasMore;

    private ActivityRequestCallback<List<Feed>> feedRequestCallback = new FeedRequestCallback(this, this);

    public RecommendFeedController(int channelId, ViewGroup container, PullToRefreshListView listView) {
        super();
        this.container = container;
        this.channelId  =  channelId;
        this.nextOffset = 0;
        this.hasMore = false;
        this.listView = listView;
    }

    @Override
    protected void onCreate2() {
        feedLoader = new BannerListDataController(channelId);
        feedAdapter =  new FeedAdapter(getActivity(), feeds, container, listView);
        feedLoader.registerFeedListener(new FeedDataCallback(this));
        setAdapter(feedAdapter);
    }

    @Override
    public void startRefresh() {
        // A refresh always starts again from the first page.
        nextOffset = 0;
        feedLoader.requestFeedPage(channelId, nextOffset, 10, feedRequestCallback);
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        feedAdapter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConditionalLog.debug(TAG, "onStop");
        feedAdapter.onResume();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        feedAdapter.onDestroy();
    }

}
