/*
 * Debounced click handler set up by the view binder of the empty-card holder. Each click that gets
 * past the debounce passes the clicked view to the holder's entranChannel.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PunchNoneCardClickListener
        extends DebouncingOnClickListener {
    final PunchCardAdapter.PunchNoneCardViewHolder holder;
    final PunchCardAdapter$PunchNoneCardViewHolder$$ViewBinder binder;

    PunchNoneCardClickListener(PunchCardAdapter$PunchNoneCardViewHolder$$ViewBinder binder, PunchCardAdapter.PunchNoneCardViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.entranChannel(view);
    }
}
