/*
 * Scrolls the feed of a ChannelFeedFragment back to its first item by selecting position 0 on the
 * inner list view.
 */
package com.tencent.gamebible.channel.home;

class ScrollToTopTask implements Runnable {
    final ChannelFeedFragment owner;

    ScrollToTopTask(ChannelFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.listView.getInnerListView().setSelection(0);
    }
}
