/*
 * Opens the game file detail for one GameFileListAdapter card and reports the click, typed "self"
 * when the profile's userId is the logged-in user and "other" otherwise.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.GameFileDetailActivity;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

import unnamed.AccessReportManager;

class GameArchiveClickListener implements View.OnClickListener {
    final GameFileListAdapter adapter;
    final int position;

    GameArchiveClickListener(GameFileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position was captured when the card was bound and indexes the adapter's infos list; the
        // cast expects that element to be a MyGameFileInfo.
        if (adapter.infos != null) {
            GameFileDetailActivity.start(adapter.activity, adapter.activity.userId, (MyGameFileInfo) adapter.infos.get(position));
            String type = adapter.activity.userId == LoginManager.getInstance().getCurrentUserId() ? "self" : "other";
            AccessReportManager.getBeaconReporter().reportCustomEvent(type, "game_archive_card_click");
        }

    }
}
