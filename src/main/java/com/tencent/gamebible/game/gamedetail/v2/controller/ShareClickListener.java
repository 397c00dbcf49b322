/*
 * Handles taps on the header's share button. It opens ShareGameCaptureActivity with the game id,
 * name and icon URL captured when the listener was created. It then sends a "share_click" Beacon
 * event carrying the game id as a string.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;
import com.tencent.gamebible.game.gamedetail.v2.share.ShareGameCaptureActivity;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class ShareClickListener implements View.OnClickListener {
    final GameDetailV2HeadCtrl headCtrl;
    final GameDetailDataV2 data;
    ShareClickListener(GameDetailV2HeadCtrl headCtrl, GameDetailDataV2 data) {
        this.headCtrl = headCtrl;
        this.data = data;
    }
    @Override
    public void onClick(View v) {
        ShareGameCaptureActivity.start(headCtrl.getActivity(), data.gameId, data.gameName, data.iconUrl);
        // The cast requires the hosting activity to implement NamedItem; otherwise the tap throws
        // ClassCastException after the share screen has been started.
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) headCtrl.getActivity(), "share_click", AccessReportManager.PropertiesBuilder.create()
                .addString("game_id", data.gameId + "")
                .build());
    }
}
