/*
 * Click listener on Butter Knife's debouncing base that passes each click it accepts to
 * startLiveGame on the fragment it was built with.
 */
package com.tencent.gamebible.live;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartLiveGameClickListener extends DebouncingOnClickListener {
    final LiveEntryFragment$$ViewBinder binder;
    final LiveEntryFragment fragment;

    StartLiveGameClickListener(LiveEntryFragment$$ViewBinder binder, LiveEntryFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.startLiveGame();
    }
}
