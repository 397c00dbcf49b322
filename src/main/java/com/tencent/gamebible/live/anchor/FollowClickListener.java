/*
 * Debounced click handler created by the dialog's view binder; each click that gets through the
 * debounce calls fllow() on the target LiveAnchorInfoDialog, whichever view was clicked.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowClickListener extends DebouncingOnClickListener {
    final LiveAnchorInfoDialog target;
    final LiveAnchorInfoDialog$$ViewBinder binder;

    FollowClickListener(LiveAnchorInfoDialog$$ViewBinder binder, LiveAnchorInfoDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        this.target.fllow();
    }
}
