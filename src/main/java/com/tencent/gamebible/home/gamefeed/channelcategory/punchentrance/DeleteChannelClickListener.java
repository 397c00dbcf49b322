package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

/**
 * Removes a suggested (not yet joined) channel card. The button's tag is the card's position.
 */
class DeleteChannelClickListener implements View.OnClickListener {
    final PunchCardAdapter adapter;

    DeleteChannelClickListener(PunchCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object position = v.getTag();
        if (position instanceof Integer && (Integer) position < adapter.getDataCount()) {
            adapter.remove(adapter.getItem((Integer) position));
        }
    }
}
