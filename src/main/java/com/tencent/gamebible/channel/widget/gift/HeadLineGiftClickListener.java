/*
 * Debounced click on the headline gift view. It sends a gift for the view's current topic id
 * through the view's presenter.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class HeadLineGiftClickListener extends DebouncedClickListener {

    final HeadLineGiftView view;

    HeadLineGiftClickListener(HeadLineGiftView view) {
        super();

        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.giftController.sendGift(view.topicId);
    }
}
