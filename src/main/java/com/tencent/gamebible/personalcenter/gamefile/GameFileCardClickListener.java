/*
 * Handles a tap on a game card: it opens GameFileDetailActivity for the card at the bound position
 * and reports a click event tagged with whose list it is.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.view.View;

import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;

final class GameFileCardClickListener implements View.OnClickListener {
    final GameFileListAdapter adapter;
    final int position;

    GameFileCardClickListener(GameFileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The card is read from the adapter at click time, and a null entry ignores the tap.
        if(adapter.cards.get(position) != null) {
            long currentUserId = LoginManager.getInstance().getCurrentUserId();

            // "self" when the list belongs to the logged-in user, "other" otherwise.
            String sourceType = adapter.userId == currentUserId ? "self" : "other";
            GameFileDetailActivity.start(adapter.context,adapter.userId, adapter.cards.get(position));
            AccessReportManager.getBeaconReporter().reportCustomEvent(sourceType, "game_archive_card_click");
        }
    }
}
