/*
 * Runnable that jumps the inner list view straight to its first item, without scrolling through
 * rows.
 */
package com.tencent.gamebible.tag;

class ScrollToTopTask implements Runnable {
    final TagFlowListActivity activity;

    ScrollToTopTask(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() { // scroll to top
        activity.listView.getInnerListView().setSelection(0);
    }
}
