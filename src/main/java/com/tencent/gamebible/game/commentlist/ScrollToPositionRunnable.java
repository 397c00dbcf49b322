/*
 * Deferred task that selects a row in the given ListView and places its top a fixed pixel offset
 * below the list top, without animation. The owner, list, position and offset are all fixed at
 * construction.
 */
package com.tencent.gamebible.game.commentlist;

import android.widget.ListView;

class ScrollToPositionRunnable implements Runnable {

    final CommentListFragment.CommentPanelLayoutListener owner;
    final ListView listView;
    final int position;
    final int offset;

    ScrollToPositionRunnable(CommentListFragment.CommentPanelLayoutListener owner, ListView listView, int position, int offset) {
        this.owner = owner;
        this.listView = listView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        listView.setSelectionFromTop(position, offset);
    }

}
