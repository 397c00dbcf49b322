/*
 * Supplies the ListView for AbstractLoadMoreListView. Its inner list keeps every scroll listener
 * it is given in a list instead of replacing one, and the forwarder reads that list. It calls the
 * owner's performLoadMore after each setAdapter and, through ListViewDataObserver, whenever the
 * adapter reports onChanged.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;

import java.util.ArrayList;

import unnamed.ConditionalLog;
import unnamed.ScrollListenerHolder;

public class DefaultLoadMoreListView extends AbstractLoadMoreListView {

    @Override
    protected ListView createContentView(Context context, AttributeSet attrs, int defStyle) {
        LoadMoreInnerListView realView = createInnerView(context, attrs, defStyle);
        return realView;
    }

    public DefaultLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Subclasses override this to supply their own inner list; it receives this holder as owner.
     */
    protected LoadMoreInnerListView createInnerView(Context context, AttributeSet attrs, int defStyle) {
        return new LoadMoreInnerListView(context, attrs, defStyle, this);
    }

    public static class LoadMoreInnerListView extends ListView implements ScrollListenerHolder {

        LoadMoreHolder owner;

        public ArrayList<OnScrollListener> scrollListeners;

        private DataSetObserver adapterObserver;

        public LoadMoreInnerListView(Context context, AttributeSet attrs, int defStyle, LoadMoreHolder owner) {
            super(context, attrs, defStyle);
            this.owner = owner;
            scrollListeners = new ArrayList<>();
            adapterObserver = new ListViewDataObserver(this);
        }

        /**
         * A null listener is ignored. Listeners only accumulate and are never replaced, so adding
         * one twice delivers each event twice.
         */
        @Override
        public void setOnScrollListener(OnScrollListener onScrollListener) {
            if (onScrollListener != null) {
                this.scrollListeners.add(onScrollListener);
            }
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // Unregistering an observer that is not registered throws in DataSetObservable; here
            // that exception, and any other, is dropped without logging.
            try {
                if (getAdapter() != null) {
                    getAdapter().unregisterDataSetObserver(adapterObserver);
                }
            } catch (Exception e) {
            }
            // A null adapter throws here and is swallowed, so super.setAdapter still receives
            // null.
            try {
                adapter.registerDataSetObserver(adapterObserver);
            } catch (Exception e) {
            }
            super.setAdapter(adapter);
            // Runs after super.setAdapter so the check sees the new adapter.
            if (owner != null) {
                owner.performLoadMore();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Only a later setAdapter call registers the observer again.
            if (getAdapter() != null) {
                try {
                    getAdapter().unregisterDataSetObserver(adapterObserver);
                } catch (Exception e) {
                    ConditionalLog.errorWithThrowable("LoadMoreListView", e.getMessage(), e);
                }
            }
            super.onDetachedFromWindow();
        }

        @Override
        public ArrayList<OnScrollListener> getScrollListeners() {
            // Returns the live list, so ScrollForwarder iterates the same list that
            // setOnScrollListener appends to.
            return this.scrollListeners;
        }

        @Override
        public void setOnScrollListenerSuper(OnScrollListener onScrollListener) {
            // Bypasses the collecting override and installs the single platform listener.
            super.setOnScrollListener(onScrollListener);
        }
    }
}
