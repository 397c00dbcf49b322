/*
 * Expands the game description in place by hiding the "more" view and lifting the line limit.
 * There is no step here that collapses it again.
 */
package com.tencent.gamebible.game.gamedetail;

import android.view.View;

class ExpandDescClickListener implements View.OnClickListener {

    final GameDocActivity activity;

    ExpandDescClickListener(GameDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mMoreText.setVisibility(View.GONE);
        // Integer.MAX_VALUE removes the line cap, so the full text shows whatever its length.
        activity.mGameBfief.setMaxLines(Integer.MAX_VALUE);
        // Once the full text is shown, the description view stops taking taps.
        activity.mGameBfief.setClickable(false);
    }
}
