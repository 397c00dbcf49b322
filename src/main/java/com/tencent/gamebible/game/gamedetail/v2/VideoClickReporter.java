/*
 * Extends the app's video player controller so that each play or pause icon change also sends a
 * "video_click" page event through the Beacon reporter. The event is tagged with the activity's
 * game id as a string and is sent after the superclass has updated the icon.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.gamebible.video.GameBibleVideoPlayerController;

import unnamed.AccessReportManager;

class VideoClickReporter extends GameBibleVideoPlayerController {
    final GameDetailV2Activity activity;

    VideoClickReporter(GameDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showPlayIcon(boolean showBackIcon) {
        super.showPlayIcon(showBackIcon);
        // Concatenation turns the id into text, e.g. 1024 becomes "1024"; both icon states send
        // the same event name, so play and pause are not told apart.
        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "video_click", AccessReportManager.PropertiesBuilder
                .create()
                .addString("game_id", activity.gameId + "")
                .build());
    }

    @Override
    public void showPauseIcon(boolean showBackIcon) {
        super.showPauseIcon(showBackIcon);
        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "video_click", AccessReportManager.PropertiesBuilder
                .create()
                .addString("game_id", activity.gameId + "")
                .build());
    }
}
