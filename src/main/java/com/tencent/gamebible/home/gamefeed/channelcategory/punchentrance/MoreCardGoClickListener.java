/*
 * Relays a click on the more card to holder.goPunchList(view). DebouncingOnClickListener lets one
 * click through and ignores further clicks until it re-enables itself on the main thread, so a
 * quick double tap opens the list once.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a PunchMoreCardViewHolder view: opens the game's punch channel list.
 */
class MoreCardGoClickListener
        extends DebouncingOnClickListener {
    final PunchCardAdapter.PunchMoreCardViewHolder holder;
    final PunchCardAdapter$PunchMoreCardViewHolder$$ViewBinder binder;

    MoreCardGoClickListener(PunchCardAdapter$PunchMoreCardViewHolder$$ViewBinder binder, PunchCardAdapter.PunchMoreCardViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.goPunchList(view);
    }
}
