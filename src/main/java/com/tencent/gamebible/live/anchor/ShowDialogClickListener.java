/*
 * Debounced click handler that opens a new LiveAnchorInfoDialog for the view's current anchor
 * info. Each accepted click builds a fresh dialog, and clicks while anchorInfo is null do nothing.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class ShowDialogClickListener extends DebouncedClickListener {
    final LiveAnchorInfoView target;

    ShowDialogClickListener(LiveAnchorInfoView liveAnchorInfoView) {
        this.target = liveAnchorInfoView;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.target.anchorInfo != null) {
            new LiveAnchorInfoDialog(this.target.getContext(), this.target.anchorInfo).show();
        }
    }
}
