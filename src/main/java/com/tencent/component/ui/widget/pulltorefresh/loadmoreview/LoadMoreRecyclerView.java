/*
 * Builds a RecyclerView-backed load-more holder whose inner view wraps every adapter in a
 * WrapperAdapter, so the load-more view can be added as a footer. loadMoreEnabled2 keeps whether
 * the footer is wanted, and footerAdded tracks whether the current wrapper already holds it, so
 * setAdapter can reapply the choice to each new wrapper. RecyclerScrollListener triggers loading
 * when scrolling reaches the end. RecyclerDataObserver on the wrapper triggers performLoadMore on
 * data changes, and the inner view drops and restores that observer as it leaves and rejoins the
 * window.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.pulltorefresh.LoadMoreDefaultFooterView;
import com.tencent.component.ui.widget.pulltorefresh.base.ContentLayout;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.component.ui.widget.recyclerView.PagerUtils;
import com.tencent.component.ui.widget.recyclerView.WrapperAdapter;

public class LoadMoreRecyclerView extends LoadMoreHolder {

    private boolean footerAdded = false;
    private boolean loadMoreEnabled2 = false;

    @Override
    protected ViewGroup createContentView(Context context, AttributeSet attrs, int defStyle) {
        FriendlyRecyclerView realView = createInnerView(context, attrs, defStyle);
        return realView;
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * contentView is cast to the inner type, so createInnerView overrides must return a
     * LoadMoreInnerRecyclerView. The container link is set first because the inner setAdapter
     * reads it.
     */
    private void init(Context context) {
        ((LoadMoreInnerRecyclerView) contentView).setContainor(this);
        ((LoadMoreInnerRecyclerView) contentView).setOverScrollMode(ViewGroup.OVER_SCROLL_NEVER);

        helper = createHelper(context);

        // RecyclerView layout params make the footer span the full width. The footer is added
        // later by showLoadMore, not here.
        helper.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ((LoadMoreInnerRecyclerView) contentView).addOnScrollListener(new RecyclerScrollListener(this));
    }

    /**
     * Clearing both flags means a later showLoadMore adds the footer again.
     */
    public void hideLoadMore() {
        loadMoreEnabled2 = false;
        footerAdded = false;
        PagerUtils.removeFirstFixedView((RecyclerView) contentView);
    }

    /**
     * The flag is set even when helper is null, so the request survives into setAdapter.
     * footerAdded turns true only once helper is a footer of the wrapper, so a failed attempt is
     * tried again on the next call.
     */
    public void showLoadMore() {
        loadMoreEnabled2 = true;
        RecyclerView.Adapter adapter = ((RecyclerView) contentView).getAdapter();
        // With no adapter set, the instanceof test fails and nothing is added.
        if (helper != null && !footerAdded && adapter instanceof WrapperAdapter) {
            ((WrapperAdapter) adapter).addFooterView(helper);
            footerAdded = true;
        }
    }

    /**
     * Subclasses override this to supply their own inner view; it receives this holder as owner.
     */
    protected LoadMoreInnerRecyclerView createInnerView(Context context, AttributeSet attrs, int defStyle) {
        return new LoadMoreInnerRecyclerView(context, attrs, defStyle, this);
    }

    @Override
    protected ContentLayout createHelper(Context context) {
        ContentLayout headerView = new LoadMoreDefaultFooterView(context);
        return headerView;
    }

    public static class LoadMoreInnerRecyclerView extends FriendlyRecyclerView {

        private WrapperAdapter wrapperAdapter = null;

        private LayoutManagerType layoutType;

        /**
         * Allocated once, sized to the span count when the first staggered lookup runs.
         */
        private int[] lastPositions;

        private RecyclerView.AdapterDataObserver scrollObserver;

        /**
         * True between a detach and the next attach, so onAttachedToWindow re-registers only an
         * observer that was removed.
         */
        private boolean observerDetached = false;

        LoadMoreHolder owner;

        private LoadMoreRecyclerView container;

        public LoadMoreInnerRecyclerView(Context context, AttributeSet attrs, int defStyle, LoadMoreHolder owner) {
            super(context, attrs, defStyle);
            this.owner = owner;
            this.scrollObserver = new RecyclerDataObserver(this);
        }

        @Override
        public void setLayoutManager(RecyclerView.LayoutManager layout) {
            // The null check comes before super, but an unsupported type throws only after super
            // has installed it.
            if (null == layout) {
                throw new RuntimeException("LayoutManager can't be null!");
            }

            super.setLayoutManager(layout);

            // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids
            // would be typed as linear.
            if (layout instanceof GridLayoutManager) {
                layoutType = LayoutManagerType.GridLayout;
            } else if (layout instanceof LinearLayoutManager) {
                layoutType = LayoutManagerType.LinearLayout;
            } else if (layout instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutManagerType.StaggeredGridLayout;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. " +
                        "Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        /**
         * Returns an adapter position in the wrapper, or -1 when no layout manager is set.
         */
        public int getLastVisibleViewPostion() {
            int lastPosition = -1;
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (null == layoutManager) {
                return lastPosition;
            }
            switch (layoutType) {
                case LinearLayout:
                    lastPosition = getChildAdapterPosition(
                            getChildAt(getChildCount() - 1));
                    break;
                case GridLayout:
                    lastPosition = ((GridLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                    break;
                // Each span reports its own last visible item. With spans giving 7, 9 and 8, the
                // result is 9.
                case StaggeredGridLayout:
                    StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
                    if (null == lastPositions) {
                        lastPositions = new int[sglm.getSpanCount()];
                    }
                    sglm.findLastVisibleItemPositions(lastPositions);
                    lastPosition = findMax(lastPositions);
                    break;
                default:
                    lastPosition = -1;
                    break;
            }
            return lastPosition;
        }

        //Find max value
        private int findMax(int[] lastPositions) {
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }

        /**
         * Counts only the caller's adapter, not the footer the wrapper adds; the result is 0
         * before any adapter is set.
         */
        public int getInnerAdapterItemCount() {
            if (wrapperAdapter != null && wrapperAdapter.getInnerAdapter() != null) {
                return wrapperAdapter.getInnerAdapter().getItemCount();
            } else {
                return 0;
            }
        }

        @Override
        public void setAdapter(RecyclerView.Adapter adapter) {
            // Each call builds a fresh wrapper, so a footer held by an earlier wrapper does not
            // carry over.
            wrapperAdapter = new WrapperAdapter(adapter);
            try {
                wrapperAdapter.registerAdapterDataObserver(scrollObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            observerDetached = false;
            super.setAdapter(wrapperAdapter);

            if (owner != null) {
                owner.performLoadMore();
            }
            // The new wrapper holds no footer, so footerAdded is reset before showLoadMore, or
            // showLoadMore would skip adding it.
            container.footerAdded = false;
            if (container.loadMoreEnabled2) {
                container.showLoadMore();
            } else {
                container.hideLoadMore();
            }
        }

        public void setContainor(LoadMoreRecyclerView loadMoreRecyclerView) {
            this.container = loadMoreRecyclerView;
        }

        @Override
        protected void onDetachedFromWindow() {
            if (wrapperAdapter != null) {
                try {
                    wrapperAdapter.unregisterAdapterDataObserver(scrollObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-registering an observer that is already registered throws in RecyclerView's
                // observable, so the flag keeps attach from doing it twice.
                observerDetached = true;
            }
            super.onDetachedFromWindow();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (observerDetached && wrapperAdapter != null) {
                try {
                    wrapperAdapter.registerAdapterDataObserver(scrollObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            observerDetached = false;
        }
    }

    /**
     * The layout kinds setLayoutManager accepts; getLastVisibleViewPostion switches on them.
     */
    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

}
