/*
 * Wraps an inner RecyclerView and manages a load-more footer for it. startLoadMore and
 * finishLoadMore switch loadMoreEnabled and attach or remove the footer through RecyclerViewUtils.
 * The inner view wraps every adapter in a LoadMoreAdapterWrapper and registers a data observer on
 * it. After each adapter change, the inner view re-applies the container's load-more state, so the
 * footer follows the current adapter. The observer is unregistered when the inner view leaves the
 * window and registered again when it returns.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.pulltorefresh.base.RefreshContentView;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.component.ui.widget.recyclerView.LoadMoreAdapterWrapper;
import com.tencent.component.ui.widget.recyclerView.RecyclerViewUtils;

public class LoadMoreRecyclerView extends RefreshContentView {

    protected LayoutManagerType layoutManagerType;

    /**
     * Hook that supplies the inner list; setupView later casts refreshableView to
     * LoadMoreInnerRecyclerView, the type this returns.
     */
    @Override
    protected ViewGroup createRefreshableView(Context context, AttributeSet attrs, int defaultStyle) {
        return createInnerRecyclerView(context, attrs, defaultStyle);
    }

    int[] maxPositions;
    int scrollOffset;
    /**
     * Guards against adding the footer twice; it is set only after RecyclerViewUtils reports
     * success.
     */
    private boolean footerAttached = false;
    /**
     * Read by the inner view's setAdapter to decide whether the new adapter gets the footer.
     */
    private boolean loadMoreEnabled = false;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setupView(context);
    }

    /**
     * The container link must be set before any setAdapter call, because setAdapter reads
     * container's flags.
     */
    private void setupView(Context context) {
        ((LoadMoreInnerRecyclerView) refreshableView).setContainor(this);
        ((LoadMoreInnerRecyclerView) refreshableView).setOverScrollMode(View.OVER_SCROLL_NEVER);
        footerView = new LoadMoreDefaultFooterView(context);
        // RecyclerView.LayoutParams because the footer is placed as an item inside the
        // RecyclerView.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ((LoadMoreInnerRecyclerView) refreshableView).addOnScrollListener(
                new LoadMoreScrollListener(this));

    }

    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }

    /**
     * Clears both flags, so a later startLoadMore adds the footer again instead of treating it as
     * already attached.
     */
    public void finishLoadMore() {
        loadMoreEnabled = false;
        footerAttached = false;
        RecyclerViewUtils.removeFooterView((RecyclerView) refreshableView);
    }

    public void startLoadMore() {
        loadMoreEnabled = true;
        // If setFooterView returns false, footerAttached stays false and the next startLoadMore
        // tries again.
        if (footerView != null && footerAttached == false
                && RecyclerViewUtils.setFooterView((RecyclerView) refreshableView, footerView)) {
            footerAttached = true;
        }
    }

    public static enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    public static class LoadMoreInnerRecyclerView extends FriendlyRecyclerView {

        private LoadMoreRecyclerView container;
        private LoadMoreAdapterWrapper wrapperAdapter = null;
        RefreshContentView parentView;
        private RecyclerView.AdapterDataObserver dataObserver;
        /**
         * Set only when onDetachedFromWindow unregistered the observer, so onAttachedToWindow
         * registers it again only then and does not register it twice.
         */
        private boolean observerDetached = false;

        public LoadMoreInnerRecyclerView(Context context, AttributeSet attrs, int defaultStyle,
                RefreshContentView parent) {
            super(context, attrs, defaultStyle);
            parentView = parent;
            dataObserver = new LoadMoreDataObserver(this);
        }

        /**
         * Counts the items of the wrapper's inner adapter rather than the wrapper itself; returns
         * 0 before any adapter is set or when the inner adapter is null.
         */
        public int getInnerAdapterItemCount() {
            int count = 0;
            if (wrapperAdapter != null && wrapperAdapter.getInnerAdapter() != null) {
                count = wrapperAdapter.getInnerAdapter().getItemCount();
            }
            return count;
        }

        @Override
        public void setAdapter(RecyclerView.Adapter adapter) {
            // Each call builds a new wrapper around the caller's adapter, and the RecyclerView
            // only ever sees the wrapper.
            wrapperAdapter = new LoadMoreAdapterWrapper(adapter);
            try {
                // A registration failure is printed and ignored, so the adapter is still
                // installed.
                wrapperAdapter.registerAdapterDataObserver(dataObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            observerDetached = false;
            super.setAdapter(wrapperAdapter);
            if (parentView != null) {
                parentView.onAdapterChanged();
            }
            // footerAttached is forced to false so that startLoadMore attaches the footer to the
            // new wrapper instead of skipping it as already attached.
            if (container.loadMoreEnabled) {
                container.footerAttached = false;
                container.startLoadMore();
            } else {
                container.finishLoadMore();
            }
        }

        public void setContainor(LoadMoreRecyclerView recycler) {
            container = recycler;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Registers again only if the detach step removed the observer and an adapter exists.
            if (observerDetached && wrapperAdapter != null) {
                try {
                    wrapperAdapter.registerAdapterDataObserver(dataObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            observerDetached = false;
        }

        @Override
        protected void onDetachedFromWindow() {
            // Without a wrapper nothing is unregistered, and observerDetached stays unchanged.
            if (wrapperAdapter != null) {
                try {
                    wrapperAdapter.unregisterAdapterDataObserver(dataObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                observerDetached = true;
            }
            super.onDetachedFromWindow();
        }

    }

    /**
     * Subclasses can override this to supply another inner list. It passes this view as
     * parentView, so setAdapter calls back onAdapterChanged here.
     */
    protected LoadMoreInnerRecyclerView createInnerRecyclerView(Context context,
            AttributeSet attrs, int defaultStyle) {
        return new LoadMoreInnerRecyclerView(context, attrs, defaultStyle, this);
    }

}
