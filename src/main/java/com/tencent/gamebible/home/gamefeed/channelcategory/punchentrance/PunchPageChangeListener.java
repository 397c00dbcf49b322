package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;

import unnamed.ConditionalLog;

/**
 * Keeps the activity's page indices, the adapter position and the drag state in step with the
 * pager.
 */
class PunchPageChangeListener
        implements RecyclerViewPager.OnPageChangedListener {
    final PunchEntranceListActivity activity;

    PunchPageChangeListener(PunchEntranceListActivity paramPunchEntranceListActivity) {
        this.activity = paramPunchEntranceListActivity;
    }

    @Override
    public void onPageChanged(int paramInt1, int paramInt2) {
        this.activity.previousPage = paramInt1;
        // This must be set before getItem below, which reads it.
        this.activity.currentPage = paramInt2;
        this.activity.adapter.setFocusPosition(this.activity.currentPage);
        this.activity.updateClock();
        View localView1 = this.activity.findViewAtPosition(paramInt1);
        View localView2 = this.activity.findViewAtPosition(paramInt2);
        // The page left behind can no longer be dragged.
        if ((localView1 instanceof DragPunchLayout)) {
            ((DragPunchLayout) localView1).setDragable(false);
        }
        // The item is used below without a null check, so every position must have an item.
        GamePunchItemInfo localGamePunchItemInfo = this.activity.adapter.getItem(this.activity.currentPage);
        if ((localView2 instanceof DragPunchLayout)) {
            // Pages of type 5 are never draggable and hide tipsLayout. All other pages are
            // draggable and show it.
            if (localGamePunchItemInfo.punchType == GamePunchItemInfo.TYPE_MORE) {
                ((DragPunchLayout) localView2).setDragable(false);
            } else {
                ((DragPunchLayout) localView2).setDragable(true);
            }
        }
        ConditionalLog.debug("PunchEnterActivity", "oldPosition:" + paramInt1 + " newPosition:" + paramInt2);
        if (localGamePunchItemInfo.punchType == GamePunchItemInfo.TYPE_MORE) {
            this.activity.tipsLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.tipsLayout.setVisibility(View.VISIBLE);
    }
}
