/*
 * Opens the comment dialog for the activity's game when the review area is tapped, and reports the
 * click.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.v2.dialog.CommentPublicDialog;

import java.util.Properties;

import unnamed.AccessReportManager;

class CommentButtonListener implements View.OnClickListener {
    final GameDetailV2Activity activity;

    CommentButtonListener(GameDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads gameId and gameName from the activity when clicked, so the values set in onCreate
        // must already be in place.
        new CommentPublicDialog(activity, activity.gameId, activity.gameName).show();

        // The report carries the game id under "game_id" with the event name "comment_click".
        Properties properties = AccessReportManager.PropertiesBuilder.create().addLong("game_id", activity.gameId).build();
        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "comment_click", properties);

    }
}
