/*
 * Debounced click handler that ignores which view was clicked and asks the owning
 * LiveAnchorInfoView to handle a follow through onFollowClick.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class ActionClickListener extends DebouncedClickListener {
    final LiveAnchorInfoView target;

    ActionClickListener(LiveAnchorInfoView liveAnchorInfoView) {
        this.target = liveAnchorInfoView;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.target.onFollowClick();
    }
}
