/*
 * Tells the sticky layout its content is ready only while row 0 is the first visible row of the
 * inner list, even if partly scrolled.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.widget.StickyLayout;

class StickyScrollChecker implements StickyLayout.ContentReadyListener {
    final TagFlowListActivity activity;

    StickyScrollChecker(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isContentReady() {
        return activity.listView.getInnerListView().getFirstVisiblePosition() == 0;
    }
}
