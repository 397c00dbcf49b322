/*
 * Click handler for the gift action button: it opens GiftRemainderInstructionActivity with the
 * controller's current giftCount, and the DebouncedClickListener base decides which taps reach
 * onDebouncedClick.
 */
package com.tencent.gamebible.home.headline;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class GiftInfoClickListener extends DebouncedClickListener {
    final HeadlineGiftController fragment;

    GiftInfoClickListener(HeadlineGiftController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        GiftRemainderInstructionActivity.start(fragment.getActivity(), fragment.giftCount);
    }
}
