/*
 * Supplies a pinned-header list as the ListView for AbstractLoadMoreListView. Like the default
 * inner list, it stores each scroll listener in a list that ScrollForwarder reads, and calls the
 * owner's performLoadMore after setAdapter and on adapter changes. It also remembers the exact
 * adapter it registered its observer with, so the next setAdapter unregisters from that adapter
 * and not from whatever getAdapter returns.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.ui.widget.phl.PinnedHeaderListView;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;

import java.util.ArrayList;

import unnamed.ConditionalLog;
import unnamed.ScrollListenerHolder;

public class PinnedLoadMoreListView extends AbstractLoadMoreListView {

    @Override
    protected ListView createContentView(Context context, AttributeSet attrs, int defStyle) {
        PinnedLoadMoreInnerListView realView = createInnerView(context, attrs, defStyle);
        return realView;
    }

    public PinnedLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Subclasses override this to supply their own inner list; it receives this holder as owner.
     */
    protected PinnedLoadMoreInnerListView createInnerView(Context context, AttributeSet attrs, int defStyle) {
        return new PinnedLoadMoreInnerListView(context, attrs, defStyle, this);
    }

    public static class PinnedLoadMoreInnerListView extends PinnedHeaderListView implements ScrollListenerHolder {

        LoadMoreHolder owner;

        public ArrayList<OnScrollListener> scrollListeners;

        private DataSetObserver adapterObserver;

        /**
         * Set only after a successful registration and cleared after unregistering, so it always
         * names the adapter that currently holds adapterObserver.
         */
        private ListAdapter registeredAdapter;

        public PinnedLoadMoreInnerListView(Context context, AttributeSet attrs, int defStyle, LoadMoreHolder owner) {
            super(context, attrs, defStyle);
            this.owner = owner;
            scrollListeners = new ArrayList<>();
            adapterObserver = new PinnedDataObserver(this);
        }

        @Override
        public void setOnScrollListener(OnScrollListener onScrollListener) {
            // A null listener is ignored; repeats are added again and receive events twice.
            if (onScrollListener != null) {
                this.scrollListeners.add(onScrollListener);
            }
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            if (registeredAdapter != null) {
                try {
                    registeredAdapter.unregisterDataSetObserver(adapterObserver);
                } catch (Exception e) {
                    ConditionalLog.errorWithThrowable("PinnedHeaderLoadMoreListView", e.getMessage(), e);
                }
                // Cleared even when unregistering failed, so a stale adapter is never unregistered
                // twice.
                registeredAdapter = null;
            }
            // A null adapter throws here; the exception is logged, registeredAdapter stays null,
            // and super still receives null.
            try {
                adapter.registerDataSetObserver(adapterObserver);
                registeredAdapter = adapter;
            } catch (Exception e) {
                ConditionalLog.errorWithThrowable("PinnedHeaderLoadMoreListView", e.getMessage(), e);
            }
            super.setAdapter(adapter);
            // Runs after super.setAdapter so the check sees the new adapter.
            if (owner != null) {
                owner.performLoadMore();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Unlike setAdapter, this uses getAdapter and leaves registeredAdapter unchanged.
            if (getAdapter() != null) {
                try {
                    getAdapter().unregisterDataSetObserver(adapterObserver);
                } catch (Exception e) {
                    ConditionalLog.errorWithThrowable("PinnedHeaderLoadMoreListView", e.getMessage(), e);
                }
            }
            super.onDetachedFromWindow();
        }

        @Override
        public ArrayList<OnScrollListener> getScrollListeners() {
            // Returns the live list that setOnScrollListener appends to.
            return this.scrollListeners;
        }

        @Override
        public void setOnScrollListenerSuper(OnScrollListener onScrollListener) {
            // Bypasses the collecting override and installs the single platform listener.
            super.setOnScrollListener(onScrollListener);
        }
    }
}
