package com.tencent.gamebible.channel.home;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Hands the channel list's scroll position to the title bar, which fades in once the header has
 * scrolled away.
 */
class ChannelListScrollListener implements AbsListView.OnScrollListener {
    final ChannelHomeActivity activity;

    ChannelListScrollListener(ChannelHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Before the action bar is set up, or with no row laid out yet, there is nothing to fade.
        if (activity.actionBarController != null && view.getChildCount() > 0) {
            activity.actionBarController.onListScrolled(firstVisibleItem, (ListView) view);
        }
    }
}
