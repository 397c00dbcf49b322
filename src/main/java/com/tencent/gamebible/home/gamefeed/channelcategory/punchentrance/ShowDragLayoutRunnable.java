/*
 * Runnable that reads a page position from the first event parameter and makes the card at that
 * position draggable.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;

class ShowDragLayoutRunnable
        implements Runnable {
    final PunchEntranceListActivity activity;
    final Event event;

    ShowDragLayoutRunnable(PunchEntranceListActivity activity, Event event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        // params[0] must be an Integer: any other type throws ClassCastException, and an empty
        // params array throws on the index.
        View view = this.activity.findViewAtPosition(((Integer) this.event.params[0]).intValue());
        if ((view instanceof DragPunchLayout)) {
            ((DragPunchLayout) view).setDragable(true);
        }
    }
}
