/*
 * Receives clicks on a PunchAddCardViewHolder's bound view through DebouncingOnClickListener,
 * which drops closely repeated taps. Each click that gets through goes to the holder's
 * entranChannel together with the clicked view.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a PunchAddCardViewHolder view: opens the card's channel.
 */
class AddCardEntranceClickListener
        extends DebouncingOnClickListener {
    final PunchCardAdapter.PunchAddCardViewHolder holder;
    final PunchCardAdapter$PunchAddCardViewHolder$$ViewBinder binder;

    AddCardEntranceClickListener(PunchCardAdapter$PunchAddCardViewHolder$$ViewBinder binder, PunchCardAdapter.PunchAddCardViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.entranChannel(view);
    }
}
