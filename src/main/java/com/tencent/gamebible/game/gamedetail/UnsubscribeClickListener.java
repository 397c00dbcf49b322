/*
 * On click, asks followRequest to unfollow the activity's current game with detailCallback as the
 * result receiver. It then reports a game_unsub page event carrying the game id as a string.
 */
package com.tencent.gamebible.game.gamedetail;

import android.view.View;

import unnamed.AccessReportManager;

class UnsubscribeClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    UnsubscribeClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.followRequest.unfollowGame(activity.gameId, activity.detailCallback);
        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "game_unsub",
                AccessReportManager.PropertiesBuilder.create()
                        .addString("game_id", "" + activity.gameId)
                        .build());
    }
}
