/*
 * Compact question list with a tap-to-load-more footer. It asks for a five-item first page at
 * creation, on startRefresh, and on quora events 2 and 4. It asks for ten-item next pages on
 * stopRefresh or a tap on the load-more button. QuestionTabCallback fills feeds and calls
 * updateFooter, which swaps the load-more footer for a no-more footer once the pager reports no
 * further page. The event observer is added in onCreate2 and removed in onDestroy2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.quora.feed.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionTabFragment extends BaseFragment
        implements View.OnClickListener, EventReceiver {
    static final String TAG = QuestionTabFragment.class.getSimpleName();
    QuestionAdapter adapter;
    List<Feed> feeds = new ArrayList<Feed>();
    ActivityRequestCallback callback = new QuestionTabCallback(this, this);
    /**
     * The first page uses five items and later pages use pageSize; e.g. the first load sends index
     * 0 and size 5, then later loads send the server's next_index with size 10.
     */
    private final int initialPageSize = 5;
    private final int pageSize = 10;
    private HeaderFooterListAdapter<QuestionAdapter> headerAdapter;
    private QaFeedPager pager;
    private View emptyView;
    private View loadMoreView;
    private View noMoreView;
    private LinearLayout loadMoreButton;

    @Override
    public void onCreate2() {
        super.onCreate2();
        adapter = new QuestionAdapter(getActivity(), feeds);
        adapter.setPageType(2);
        headerAdapter = new HeaderFooterListAdapter<QuestionAdapter>(adapter);
        pager = new QaFeedPager();
        setAdapter(headerAdapter);
        headerAdapter.setFixedViewsVisible(false);
        // 请求第一页数据
        pager.loadFirstJoinedPage(callback, initialPageSize);
        // Registers for source quora, events 2 and 4, after the first load is queued; onEvent
        // handles both by refreshing.
        EventCenter.getInstance().addObserver(this, "quora", 2, 4);
    }

    /**
     * Inflates each of the three views only once, and binds the load-more button's click to this
     * fragment, so onClick handles it.
     */
    private void ensureFooterViews() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.ok, null);
            TextView emptyTextView = (TextView) emptyView.findViewById(R.id.g8);
            emptyTextView.setText(R.string.n9);
        }
        if (loadMoreView == null) {
            loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.oj, null);
            loadMoreButton = (LinearLayout) loadMoreView.findViewById(R.id.agu);
            loadMoreButton.setOnClickListener(this);
        }
        if (noMoreView == null) {
            noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.gu, null);
        }
    }

    /**
     * Does nothing for a null or empty list, so footers from an earlier page stay as they were.
     */
    void updateFooter(List<Feed> feeds) {
        if (feeds != null && !feeds.isEmpty()) {
            ensureFooterViews();
            if (!headerAdapter.containsHeader(emptyView)) {
                headerAdapter.addHeader(emptyView);
            }
            // Exactly one of the two footers ends up attached: load-more while the pager has a
            // next index, and no-more once the index is -1.
            if (pager.hasMore()) {
                if (headerAdapter.containsFooter(noMoreView)) {
                    headerAdapter.removeFooter(noMoreView);
                }
                if (!headerAdapter.containsFooter(loadMoreView)) {
                    headerAdapter.addFooter(loadMoreView);
                }
            } else {
                if (!headerAdapter.containsFooter(noMoreView)) {
                    headerAdapter.addFooter(noMoreView);
                }
                if (headerAdapter.containsFooter(loadMoreView)) {
                    headerAdapter.removeFooter(loadMoreView);
                }
            }
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        if (pager != null) {
            pager.loadNextJoinedPage(callback, pageSize);
        }
    }

    /**
     * ensureFooterViews binds the load-more button to this listener; a click requests the next
     * ten-item page.
     */
    @Override
    public void onClick(View v) {
        if (pager != null) {
            pager.loadNextJoinedPage(callback, pageSize);
        }
    }

    final List<Feed> convertToFeeds(List<TTopicInfo> topicInfos) {
        List<Feed> feeds = new ArrayList<>();
        if (topicInfos == null || topicInfos.isEmpty()) {
            return feeds;
        }
        for (TTopicInfo topic : topicInfos) {
            if (topic != null) {
                feeds.add(Feed.createByTopicInfo(topic));
            }
        }
        return feeds;
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        ConditionalLog.debug(TAG, "onRefresh");
        // Skips the load while the pager is not yet created.
        if (pager != null) {
            pager.loadFirstJoinedPage(callback, initialPageSize);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Both event codes trigger the same full reload from index 0 with five items.
        if ("quora".equals(event.source.name)) {
            if (event.what == 4) {
                startRefresh();
            } else if (event.what == 2) {
                startRefresh();
            }
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventCenter.getInstance().removeObserver(this);
    }
}
