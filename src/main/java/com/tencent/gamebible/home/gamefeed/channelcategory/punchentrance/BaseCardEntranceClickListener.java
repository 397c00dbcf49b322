/*
 * Forwards each click that DebouncingOnClickListener passes on from a PunchBaseCardViewHolder's
 * bound view to the holder's entranChannel, with the clicked view. The binder is stored alongside
 * the holder.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a PunchBaseCardViewHolder view: opens the card's channel.
 */
class BaseCardEntranceClickListener
        extends DebouncingOnClickListener {
    final PunchCardAdapter.PunchBaseCardViewHolder holder;
    final PunchCardAdapter$PunchBaseCardViewHolder$$ViewBinder binder;

    BaseCardEntranceClickListener(PunchCardAdapter$PunchBaseCardViewHolder$$ViewBinder binder, PunchCardAdapter.PunchBaseCardViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.entranChannel(view);
    }
}
