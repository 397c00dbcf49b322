/*
 * Forwards a join button click to the row holder's join method. The debouncing base class drops
 * clicks that arrive in quick succession.
 */
package com.tencent.gamebible.channel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinClickListener extends DebouncingOnClickListener {
    final ChannelListViewController$VHImpl$$ViewBinder binder;
    final ChannelListViewController.VHImpl impl;

    JoinClickListener(ChannelListViewController$VHImpl$$ViewBinder binder, ChannelListViewController.VHImpl impl) {
        this.binder = binder;
        this.impl = impl;
    }

    @Override
    public void doClick(View view) {
        impl.join();
    }
}
