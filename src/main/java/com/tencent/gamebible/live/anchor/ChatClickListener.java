/*
 * Debounced click handler created by the dialog's view binder; each click that gets through the
 * debounce calls chat() on the target LiveAnchorInfoDialog, whichever view was clicked.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener extends DebouncingOnClickListener {
    final LiveAnchorInfoDialog target;
    final LiveAnchorInfoDialog$$ViewBinder binder;

    ChatClickListener(LiveAnchorInfoDialog$$ViewBinder binder, LiveAnchorInfoDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        this.target.chat();
    }
}
