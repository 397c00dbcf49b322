/*
 * Runs on the UI thread to append stored feeds to the controller's list and then notify the
 * controller's view, cast to BaseAdapter. A null or empty list changes nothing.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 动态回调结果
 */
class FeedAddRunnable implements Runnable {
    final FeedDataCallback callback;
    final List feeds;

    FeedAddRunnable(FeedDataCallback callback, List feeds) {
        this.callback = callback;
        this.feeds = feeds;
    }

    @Override
    public void run() {
        if (feeds  != null && feeds.size() > 0) {
            callback.controller.feeds.addAll(feeds);
            ((BaseAdapter) callback.controller.getView()).notifyDataSetChanged();
        }
    }
}
