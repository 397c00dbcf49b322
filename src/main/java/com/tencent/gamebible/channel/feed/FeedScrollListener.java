/*
 * Tracks whether the list row holding the playing video is inside the visible range, and writes
 * the result to FeedVideoHelper.outOfListView, which fixVideoPlayerPosition reads.
 */
package com.tencent.gamebible.channel.feed;

import android.widget.AbsListView;

class FeedScrollListener implements AbsListView.OnScrollListener {
    final FeedVideoHelper feedHelper;

    FeedScrollListener(FeedVideoHelper feedHelper) {
        this.feedHelper = feedHelper;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstPosition, int visibleCount, int totalCount) {
        // A value of -1 means nothing has played yet, so the flag is left as it is.
        if (feedHelper.playingPosition != -1) {

            // playingPosition counts within the feed adapter. Adding startPosition, the rows
            // before it, gives the ListView row. For example, 3 + 2 = 5.
            int actual = feedHelper.playingPosition + feedHelper.startPosition;
            // The visible rows run from firstPosition up to, but not including, firstPosition +
            // visibleCount. With first 6 and count 4, row 5 is out and rows 6 to 9 are in.
            if (actual < firstPosition || actual >= firstPosition + visibleCount) {
                feedHelper.outOfListView = true;
            } else {
                feedHelper.outOfListView = false;
            }
        }

    }
}
