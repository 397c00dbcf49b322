/*
 * Opens the game detail screen for a followed-game icon using the adapter's context and the
 * label's gameId, then reports a "self_sub_game_list" event with display "icon".
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import unnamed.AccessReportManager;

class LabelGameClickListener implements View.OnClickListener {
    final OtherPersonalFollowGameViewController.FollowGameAdapter adapter;
    final LabelInfo info;

    LabelGameClickListener(OtherPersonalFollowGameViewController.FollowGameAdapter adapter, LabelInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // A null label makes the click do nothing.
        if (info != null) {
            GameDetailActivity.start(adapter.context, info.gameId);
            // The event type is fixed to "other" here, while GameDetailClickListener picks it by
            // comparing user ids.
            AccessReportManager.getBeaconReporter().reportCustomEventProps("other", "self_sub_game_list", AccessReportManager.PropertiesBuilder.create().
                    addString("game_id", String.valueOf(info.gameId))
                    .addString("display", "icon").build());
        }
    }
}
