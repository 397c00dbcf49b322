/*
 * Passes each scroll callback of a NotifyingListView to every listener in its scrollListeners.
 */
package com.tencent.component.ui.widget;

import android.widget.AbsListView;

import java.util.ArrayList;

/**
 * Hands a NotifyingListView's scroll events on to every listener it holds.
 */
class DispatchingScrollListener implements AbsListView.OnScrollListener {
    final NotifyingListView listView;

    DispatchingScrollListener(NotifyingListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The loop runs over a copy, so a listener that adds or removes listeners during the
        // callback does not disturb it.
        for (AbsListView.OnScrollListener l : new ArrayList<AbsListView.OnScrollListener>(listView.scrollListeners))
            l.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener l : new ArrayList<AbsListView.OnScrollListener>(listView.scrollListeners))
            l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
