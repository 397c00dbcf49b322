/*
 * Debounced click handler set up by the activity's view binder. Each click that gets past the
 * debounce calls punchBack on the activity.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PunchBackClickListener
        extends DebouncingOnClickListener {
    final PunchEntranceListActivity activity;
    final PunchEntranceListActivity$$ViewBinder binder;

    PunchBackClickListener(PunchEntranceListActivity$$ViewBinder binder, PunchEntranceListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.punchBack();
    }
}
