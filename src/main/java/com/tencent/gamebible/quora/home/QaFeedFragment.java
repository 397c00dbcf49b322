/*
 * Shows a game's latest Q&A feed as a paged list with pull-down refresh and pull-up load-more. On
 * creation it shows cached items, then requests the first page, showing a loading indicator only
 * if the cache was empty. Replies come back through QaFeedCallback. A refresh clears and refills
 * the list, a load-more appends, and each result is kept in currentResult so the next page starts
 * from its offset. When the list ends up empty, the empty-aware adapter shows a placeholder, or
 * the error message on failure.
 */
package com.tencent.gamebible.quora.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.EmptyAwareAdapter;
import com.tencent.gamebible.app.base.SingleTextAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.quora.feed.QaAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;

public class QaFeedFragment extends BaseFragment {
    static final String TAG = QaFeedFragment.class.getSimpleName();

    private List<Feed> feedList = new ArrayList<>();
    /**
     * The header wrapper sits around the empty-aware adapter, which in turn wraps the QaAdapter
     * and a single-text placeholder.
     */
    private HeaderFooterListAdapter<EmptyAwareAdapter> adapterWrapper;
    private QaFeedModel feedModel;
    private ActivityRequestCallback<CursorPagedList<Feed>> callback = new QaFeedCallback(this, this);
    private QaFeedUpdater presenter;
    private boolean headerAdded;
    private EmptyAwareAdapter emptyAwareAdapter;
    private long gameId;
    /**
     * The last page result received. Its offset is the index sent by the next load-more; null
     * means start from index 0.
     */
    private CursorPagedList<Feed> currentResult;

    public QaFeedFragment(long gameId) {
        this.gameId = gameId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        feedModel = new QaFeedModel(gameId);
        QaAdapter adapter = new QaAdapter(getActivity(), feedList);
        adapter.setPageType(2);

        emptyAwareAdapter = new EmptyAwareAdapter(getActivity(), adapter, new SingleTextAdapter(getActivity(), "暂无数据"));
        // Starts with content visible; the placeholder appears only when a reply leaves the list
        // empty.
        emptyAwareAdapter.showContent();
        adapterWrapper = new HeaderFooterListAdapter<>(emptyAwareAdapter);

        setAdapter(adapterWrapper);

        showCachedFeeds();
        // The loading indicator is shown only when nothing came from the cache.
        sendRefreshRequest(!hasFeeds());

        presenter = new QaFeedUpdater(feedList, emptyAwareAdapter);
        presenter.registerListeners();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Dismisses any indicator still showing, so it does not outlive the fragment.
        hideLoading();
        presenter.unregisterListeners();
    }

    @Override
    public void startRefresh() {
        // forget the paging cursor so the next load-more starts over
        currentResult = null;
        sendRefreshRequest(false);
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem)getActivity(), "push_down", null);
    }

    @Override
    public void stopRefresh() {
        // A pull-up loads the next page and reports a push_up event for this activity.
        loadMore();
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem)getActivity(), "push_up", null);
    }

    private void sendRefreshRequest(boolean showLoading) {
        ConditionalLog.debug(TAG, "sendRefreshRequest");
        if (showLoading) {
            showLoading();
        }
        feedModel.loadFirstPage(callback);
    }

    private void loadMore() {
        // With no stored result the index is 0, which the model sends as a refresh, so the list is
        // replaced rather than extended. Otherwise the long offset is narrowed to int, e.g. offset
        // 30 gives index 30.
        int nextIndex = currentResult == null ? 0 : (int)currentResult.offset;
        feedModel.loadPage(nextIndex, callback);
    }

    void handleResult(CursorPagedList<Feed> result, RequestType requestType) {
        List<Feed> feedList = result.items;
        long nextPageIndex = result.offset;
        ConditionalLog.debug(TAG, "hasMore:" + result.hasMore + ", requestType:" + requestType);
        // A refresh resets the refresh state and then finishes it, while a load-more only finishes
        // it; both pass the reply's hasMore.
        if (requestType == RequestType.Refresh) {
            refreshWithState(true, result.hasMore, null);
            finishRefresh(true, result.hasMore, null);
        } else {
            finishRefresh(true, result.hasMore, null);
        }
        currentResult = result;

        ConditionalLog.debug(TAG, "handleSuccess pictexts:" + (feedList != null ? feedList.size() : 0)  + ", nextIndex:" + nextPageIndex);
        // Clearing before appending makes a refresh a replacement. For example, a refresh with
        // zero items empties the list, appendFeeds adds nothing, and the empty view is shown.
        if (requestType == RequestType.Refresh) {
            this.feedList.clear();
        }
        appendFeeds(requestType == RequestType.Refresh, feedList);
        if (!hasFeeds()) {
            emptyAwareAdapter.showEmptyView();
        }
    }

    private void appendFeeds(boolean refresh, List<Feed> feedList) {
        // Null or empty pages add nothing and skip the adapter notify. The header is added on the
        // first non-empty page.
        if (feedList != null && feedList.size() > 0) {
            addHeaderView();
            this.feedList.addAll(feedList);
            emptyAwareAdapter.notifyDataSetChanged();
        }
    }

    void handleFailure(int resultCode, String resultMsg, RequestType requestType) {
        // Existing items are kept on failure. A refresh passes hasFeeds() as its second argument,
        // while a load-more passes true.
        if (requestType == RequestType.Refresh) {
            refreshWithState(false, hasFeeds(), null);
        } else {
            finishRefresh(false, true, null);
        }
        // When the list is empty, the error text becomes the placeholder; otherwise the list stays
        // and the message is shown as a toast.
        if (!hasFeeds()) {
            emptyAwareAdapter.showEmptyView();
            emptyAwareAdapter.setEmptyText(resultMsg);
        } else {
            DisplayUtils.showToast(resultMsg);
        }
    }

    private boolean hasFeeds() {
        return feedList != null && feedList.size() != 0;
    }

    /**
     * Only a CommonControlActivity host can show the indicator; any other host gets none.
     */
    private void showLoading() {
        Activity activity = getActivity();
        if (activity instanceof CommonControlActivity) {
            ((CommonControlActivity)activity).showLoading("");
        }
    }

    final void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof CommonControlActivity) {
            ((CommonControlActivity)activity).dismissLoading();
        }
    }

    /**
     * Unlike the elite and hot fragments, this adds only a header and no footer.
     */
    private void addHeaderView() {
        if (!headerAdded) {
            View header = View.inflate(getActivity(), R.layout.hy, null);
            TextView text = (TextView) header.findViewById(R.id.sg);
            text.setText("最新动态");
            adapterWrapper.addHeader(header);

            headerAdded = true;
        }
    }

    private void showCachedFeeds() {
        appendFeeds(true, feedModel.getCachedFeeds());
        // Passes false in the place where handleResult passes the reply's hasMore.
        finishRefresh(true, false, null);
    }
}
