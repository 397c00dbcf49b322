/*
 * Shows one game's elite answers in a list. On creation it fills the list from the model's local
 * cache, then asks the server for a fresh copy. The reply comes back through EliteAnswerCallback
 * and goes through the same showFeeds path as the cache. A pull-down refresh repeats only the
 * server request. The feed list is one instance, shared with the adapter and the updater, and is
 * only cleared and refilled in place.
 */
package com.tencent.gamebible.quora.home;

import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.quora.feed.QaAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;

public class EliteAnswerFragment extends BaseFragment {
    static final String TAG = EliteAnswerFragment.class.getSimpleName();

    private List<Feed> feedList = new ArrayList<>();
    private HeaderFooterListAdapter<QaAdapter> adapterWrapper;
    private EliteAnswerModel eliteModel;
    /**
     * Built during field initialization, before onCreate2, with this fragment as both owner and
     * Finishable.
     */
    private ActivityRequestCallback<List<Feed>> callback = new EliteAnswerCallback(this, this);
    private QaFeedUpdater presenter;
    private boolean headerAdded;
    private long gameId;

    public EliteAnswerFragment(long gameId) {
        this.gameId = gameId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        eliteModel = new EliteAnswerModel(gameId);
        QaAdapter adapter = new QaAdapter(getActivity(), feedList);
        adapter.setPageType(1);
        adapterWrapper = new HeaderFooterListAdapter(adapter);

        setAdapter(adapterWrapper);
        // Cache first, request second, so stored items appear at once and are replaced when a
        // non-empty reply arrives.
        showCachedFeeds();
        requestFeeds();

        presenter = new QaFeedUpdater(feedList, adapter);
        presenter.registerListeners();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        presenter.unregisterListeners();
    }

    @Override
    public void startRefresh() {
        requestFeeds();
    }

    /**
     * Header and footer are added once, on the first non-empty list, guarded by headerAdded; while
     * the list is empty, neither is shown.
     */
    private void addHeaderView() {
        if (!headerAdded) {
            View header = View.inflate(getActivity(), R.layout.hy, null);
            TextView text = (TextView) header.findViewById(R.id.sg);
            text.setText("精华回答");
            adapterWrapper.addHeader(header);

            View footer = View.inflate(getActivity(), R.layout.gu, null);
            adapterWrapper.addFooter(footer);
            headerAdded = true;
        }
    }

    private void showCachedFeeds() {
        showFeeds(eliteModel.getCachedFeeds());
    }


    private void requestFeeds() {
        eliteModel.loadEliteAnswers(callback);
    }

    void showFeeds(List<Feed> feedList) {
        // Null or empty input is ignored, so an empty reply never wipes items already shown.
        if (feedList != null && feedList.size() > 0) {
            addHeaderView();
            this.feedList.clear();
            this.feedList.addAll(feedList);
            adapterWrapper.refreshAdapter();
        }
    }

}
