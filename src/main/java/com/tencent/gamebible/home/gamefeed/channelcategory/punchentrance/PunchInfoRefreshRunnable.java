/*
 * Refreshes the game name and joined-count text from punchInfo, then makes the card at position 0
 * draggable again.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;

class PunchInfoRefreshRunnable
        implements Runnable {
    final PunchEntranceListActivity activity;

    PunchInfoRefreshRunnable(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without punchInfo the text is left as it is, but the drag reset still runs.
        if (this.activity.punchInfo != null) {
            this.activity.gameName.setText(this.activity.punchInfo.gameName);
            this.activity.punchDesc.setText(String.format("已加入%1$d个打卡频道", new Object[]{Integer.valueOf(this.activity.punchInfo.followPindaoNumber)}));
        }
        // instanceof is false for null, so a missing view, or a view of another type, is left
        // untouched.
        View view = this.activity.findViewAtPosition(0);
        if ((view instanceof DragPunchLayout)) {
            ((DragPunchLayout) view).setDragable(true);
        }
    }
}
