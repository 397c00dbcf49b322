/*
 * Keeps the activity in step with the pager whenever the visible page changes. It records the
 * previous and current page, moves the adapter's focus and updates the clock. Drag is then turned
 * off on the page being left and turned on for the new page. The TYPE_MORE entry is the exception:
 * it is never made draggable, and it also hides tipsLayout.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;

import unnamed.ConditionalLog;

class PunchPageChangeListener
        implements RecyclerViewPager.OnPageChangedListener {
    final PunchEntranceListActivity activity;

    PunchPageChangeListener(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
        this.activity.previousPage = oldPosition;
        // currentPage must be set first, because the focus call, the item lookup below and the
        // punch callbacks all read it.
        this.activity.currentPage = newPosition;
        this.activity.adapter.setFocusPosition(this.activity.currentPage);
        this.activity.updateClock();
        View oldView = this.activity.findViewAtPosition(oldPosition);
        View newView = this.activity.findViewAtPosition(newPosition);
        // The page being left can no longer be dragged.
        if ((oldView instanceof DragPunchLayout)) {
            ((DragPunchLayout) oldView).setDragable(false);
        }
        GamePunchItemInfo item = this.activity.adapter.getItem(this.activity.currentPage);
        if ((newView instanceof DragPunchLayout)) {
            if (item.punchType == GamePunchItemInfo.TYPE_MORE) {
                ((DragPunchLayout) newView).setDragable(false);
            } else {
                ((DragPunchLayout) newView).setDragable(true);
            }
        }
        ConditionalLog.debug("PunchEnterActivity", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
        // Example: moving from page 2 to page 3, where page 3 is the TYPE_MORE entry, turns drag
        // off on both pages and hides tipsLayout.
        if (item.punchType == GamePunchItemInfo.TYPE_MORE) {
            this.activity.tipsLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.tipsLayout.setVisibility(View.VISIBLE);
    }
}
