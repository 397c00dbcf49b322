/*
 * Activity whose content is a pull-to-refresh recycler view managed by a RecyclerViewFacade
 * helper, acting as the helper's RefreshHost and as the inner view's item-click listener. onCreate
 * creates the helper first, builds the view through collectListeners, attaches the helper, wires
 * the view through setupRecyclerView, and sets it as content. Lifecycle callbacks and activity
 * results are then forwarded to the helper. Item clicks are unwrapped from header/footer and
 * combined adapters down to a child adapter, and its registered RecyclerItemDelegate receives a
 * position local to that adapter.
 */
package com.tencent.gamebible.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.CombinedAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.component.ui.widget.recyclerView.HeaderFooterRecyclerAdapter;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import unnamed.BaseDelegate;
import unnamed.PlaceholderController;
import unnamed.RecyclerViewFacade;
import unnamed.RefreshHost;

public class RefreshableRecyclerViewActivity extends ActionBarActivity implements RefreshHost, FriendlyRecyclerView.OnItemClickListener {
    final static String TAG = RefreshableRecyclerViewActivity.class.getSimpleName();

    RecyclerViewFacade refreshHelper;

    PullToRefreshRecyclerView recyclerView;

    /**
     * Built during construction. It uses refreshHelper and getRecyclerView only when pull events
     * arrive.
     */
    private NoOpPullListener refreshListener = new RecyclerRefreshListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is created before the view is built, so an overridden collectListeners runs
        // with the helper already present.
        refreshHelper = new RecyclerViewFacade();

        // Assigned here and assigned again inside setupRecyclerView to the same instance.
        this.recyclerView = collectListeners();

        refreshHelper.attachToActivity(this, this);
        refreshHelper.onCreate();

        // Throws if the inner view has no layout manager, so a replacement collectListeners must
        // set one.
        setupRecyclerView(recyclerView);

        setContentView(recyclerView);
        // Clicks on the inner view come back to onItemClick, which routes them to the owning
        // delegate.
        recyclerView.getInnerRecyclerView().setOnItemClickListenner(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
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
        super.onDestroy();
        refreshHelper.onDestroy();
        // Requests tied to this activity are cancelled after the helper is destroyed.
        RequestManager.cancelAll(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshHelper.onActivityResult(requestCode, resultCode, data);
    }

    protected BaseDelegate findDelegate(RecyclerView.Adapter adapter) {
        // Asks the helper for the controller it holds for this adapter. The result is type-checked
        // before any click is delivered.
        return refreshHelper.findController(adapter);
    }

    protected void addDataSource(BaseDelegate controller) {
        if (recyclerView == null) {
            // Requires both the view and the helper, and onCreate sets both.
            throw new IllegalStateException("Please invoke #setListView method first.");
        }
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        refreshHelper.addController(controller);
    }

    @Override
    protected void attachPresenter(PlaceholderController placeholder) {
        // Presenters are passed to the recycler helper, so this works only after onCreate has
        // created it.
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        refreshHelper.addPlaceholder(placeholder);
    }

    protected void setupRecyclerView(PullToRefreshRecyclerView listView) {
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        FriendlyRecyclerView innerListView = listView.getInnerRecyclerView();
        // The check runs before any field is changed, so a rejected view leaves the activity's
        // state untouched.
        if (innerListView.getLayoutManager() == null) {
            throw new IllegalStateException("you must set recyclerView layoutManager first.");
        }
        this.recyclerView = listView;
        recyclerView.setOnRefreshListener(refreshListener);
        // The helper is attached to the inner FriendlyRecyclerView, not the pull-to-refresh
        // wrapper.
        refreshHelper.attachRecyclerView(listView.getInnerRecyclerView());
    }

    /**
     * Default view in mode 3, with a vertical LinearLayoutManager and no item animator.
     */
    protected PullToRefreshRecyclerView collectListeners() {
        PullToRefreshRecyclerView recyclerView = new PullToRefreshRecyclerView(this);
        recyclerView.setMode(3);
        recyclerView.getInnerRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getInnerRecyclerView().setItemAnimator(null);
        return recyclerView;
    }

    protected void scheduleRefresh() {
        // The runnable reads recyclerView only when it runs 200 ms later and skips the refresh if
        // the view is still null.
        postDelayed(new RecyclerRefreshRunnable(this), 200L);
    }

    public PullToRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void onPullDown(PullToRefreshRecyclerView refreshView) {

    }

    protected void onPullUp(PullToRefreshRecyclerView refreshView) {

    }

    @Override
    public void scrollTo(int position, boolean smooth) {
        if (smooth) {
            recyclerView.getInnerRecyclerView().smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position, false);
        }
    }

    @Override
    public void setState(boolean succ, String errMsg) {
        recyclerView.showRefreshResult(succ, errMsg);
    }

    @Override
    public void setStateFlags(boolean succ, boolean hasMore, String errMsg) {
        recyclerView.completeRefresh(succ, hasMore, errMsg);
    }

    @Override
    public void finishState(boolean succ, boolean hasMore, String errMsg) {
        recyclerView.setLoadMoreComplete(succ, hasMore);
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView parent, View v, RecyclerView.ViewHolder vh, int position) {
        // Clicks are routed only when the adapter is a CombinedAdapter, either directly or wrapped
        // by a header/footer adapter. Any other adapter is ignored.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof HeaderFooterRecyclerAdapter) {
            int headerCount = ((HeaderFooterRecyclerAdapter) adapter).getHeaderCount();
            RecyclerView.Adapter wrapAdapter = ((HeaderFooterRecyclerAdapter) adapter).getWrappedAdapter();
            // Header rows come before the wrapped adapter's items, so with 2 headers a click at
            // position 5 becomes position 3 in the wrapped adapter.
            position -= headerCount;
            if (wrapAdapter instanceof CombinedAdapter) {
                dispatchAdapterClick((CombinedAdapter) wrapAdapter, vh, position);
            }
        } else if (adapter instanceof CombinedAdapter) {
            dispatchAdapterClick((CombinedAdapter) adapter, vh, position);
        }
    }

    public void dispatchAdapterClick(CombinedAdapter combinedAdapter, RecyclerView.ViewHolder vh,
                                     int position) {
        BaseDelegate controller;
        // Picks the child adapter that the combined adapter reports for this combined position.
        RecyclerView.Adapter adapter = combinedAdapter.getAdapterAt(position);
        // A nested CombinedAdapter is handled by the recursive call, which leaves controller null
        // at this level.
        if (adapter instanceof CombinedAdapter) {
            dispatchAdapterClick((CombinedAdapter) adapter, vh, position);
            controller = null;
        } else {
            controller = findDelegate(adapter);
        }
        // Only delegates of type RecyclerItemDelegate receive clicks. Other controllers, or none
        // at all, leave the click unhandled.
        if (controller != null && controller instanceof RecyclerItemDelegate) {
            // convert the combined position into a position inside the clicked adapter
            for (RecyclerView.Adapter wrappedAdapter : (ArrayList<RecyclerView.Adapter>) combinedAdapter.getAdapters()) {
                // Adapters are compared by identity. With child adapters of 4 and 3 items, a click
                // at combined position 5 in the second becomes 5 - 4 = 1.
                if (wrappedAdapter == adapter) {
                    break;
                }
                position -= wrappedAdapter.getItemCount();
            }
            RecyclerItemDelegate delegate = (RecyclerItemDelegate) controller;
            delegate.onItemClick(adapter, vh, position);
        }
    }
}
