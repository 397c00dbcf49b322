/*
 * Activity whose content is a single pull-to-refresh list driven by a ListViewFacade helper, with
 * the activity attached to the helper as RefreshHost. onCreate builds the list, creates and
 * attaches the helper, wires the list through setupListView, and sets it as content. Later
 * lifecycle callbacks and activity results go to the helper after the superclass handles them.
 * Presenters and data sources are registered with the helper, refresh results are shown on the
 * list, and scheduleRefresh starts a programmatic refresh after 200 ms.
 */
package com.tencent.gamebible.app.base;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.BaseDelegate;
import unnamed.ListViewFacade;
import unnamed.PlaceholderController;
import unnamed.RefreshHost;

/**
 * 具备下拉刷新能力的ListView的Activity
 *
 */
public class RefreshableListUIActivity extends ActionBarActivity implements RefreshHost {
    final static String TAG = RefreshableListUIActivity.class.getSimpleName();

    /** The list view. */
    PullToRefreshListView listView;

    /** The helper. */
    ListViewFacade refreshHelper;

    /**
     * Built during construction. It calls back into refreshHelper and listView, which exist only
     * once onCreate has run.
     */
    private NoOpPullListener refreshListener = new ListRefreshListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before refreshHelper exists, so an override of onCreateListView must not touch the
        // helper.
        listView = onCreateListView();

        // A new helper is made on each onCreate and must exist before setupListView, which throws
        // otherwise.
        refreshHelper = new ListViewFacade();
        refreshHelper.attachToActivity(this, this);
        refreshHelper.onCreate();

        setupListView(listView);

        // The pull-to-refresh wrapper, not the inner ListView, becomes the entire content view.
        setContentView(listView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The lifecycle forwarding has no null checks, so it assumes onCreate completed.
        refreshHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHelper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        refreshHelper.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // The superclass is destroyed first, then the helper.
        super.onDestroy();
        refreshHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setState(boolean succ, String errMsg) {
        // setState shows a result with a message. setStateFlags also passes whether more data
        // exists. finishState ends a load-more and does not use the message.
        listView.showRefreshResult(succ, errMsg);
    }

    @Override
    public void setStateFlags(boolean succ, boolean hasMore, String errMsg) {
        listView.completeRefresh(succ, hasMore, errMsg);
    }

    @Override
    public void finishState(boolean succ, boolean hasMore, String errMsg) {
        listView.setLoadMoreComplete(succ, hasMore);
    }

    @Override
    public void scrollTo(int position, boolean smooth) {
        // A smooth scroll runs on the inner ListView, while an immediate scroll uses the wrapper's
        // own scrollToPosition.
        if (smooth) {
            listView.getInnerListView().smoothScrollToPosition(position);
        } else {
            listView.scrollToPosition(position, false);
        }
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    protected void scheduleRefresh() {
        // The runnable reads listView only when it runs 200 ms later, so the list current at that
        // moment is the one set refreshing.
        postDelayed(new ListRefreshRunnable(this), 200L);
    }

    @Override
    protected void attachPresenter(PlaceholderController placeholder) {
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        refreshHelper.addPlaceholder(placeholder);
    }

    /**
     * 添加一个{@link BaseDelegate}
     */
    public void addDataSource(BaseDelegate dataSource) {
        // Both the list and the helper are set by onCreate, so calls before super.onCreate fail
        // here.
        if (listView == null) {
            throw new IllegalStateException("Please invoke #setupListView method first.");
        }
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        refreshHelper.addController(dataSource);
    }

    protected void removeDataSource(BaseDelegate dataSource) {
        // Assumes onCreate has already created the helper.
        refreshHelper.removeController(dataSource);
    }

    /**
     * Stores the given view, registers the pull listener and attaches the inner list to the
     * helper; onCreate applies this to whatever onCreateListView returned.
     */
    protected void setupListView(PullToRefreshListView listView) {
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        this.listView = listView;
        listView.setOnRefreshListener(refreshListener);
        refreshHelper.attachListView(listView.getInnerListView());
    }

    /**
     * Default list in mode 3 with no dividers. An override may supply another list, and onCreate
     * still runs setupListView on whatever is returned.
     */
    protected PullToRefreshListView onCreateListView() {
        PullToRefreshListView listView = new PullToRefreshListView(this);
        listView.setMode(3);
        listView.getInnerListView().setDividerHeight(0);
        return listView;
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    protected void onPullDown(PullToRefreshListView refreshView) {

    }

    protected void onPullUp(PullToRefreshListView refreshView) {

    }
}
