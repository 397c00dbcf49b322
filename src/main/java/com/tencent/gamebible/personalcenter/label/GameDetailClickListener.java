/*
 * Opens the game detail screen for a MyGameFileAdapter row and reports a "self_sub_game_list"
 * event with the game id and display "list", typed "self" or "other" by comparing the adapter's
 * userId with the logged-in user.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

import unnamed.AccessReportManager;

class GameDetailClickListener extends DebouncedClickListener {
    final MyGameFileAdapter adapter;

    GameDetailClickListener(MyGameFileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The adapter creates a single instance, so the row's info is read back from tag key 2 of
        // the clicked view instead of being held in a field; a null tag skips both navigation and
        // the report.
        MyGameFileInfo info = (MyGameFileInfo) ViewTagUtils.getTag(view, 2);
        if (info != null && info.tMyGameInfo != null) {
            GameDetailActivity.start(adapter.getActivity(), info.tMyGameInfo.game_id);
            String type = adapter.userId == LoginManager.getInstance().getCurrentUserId() ? "self" : "other";
            AccessReportManager.getBeaconReporter().reportCustomEventProps(type, "self_sub_game_list", AccessReportManager.PropertiesBuilder.create().
                    addString("game_id", String.valueOf(info.tMyGameInfo.game_id)).addString("display", "list")
                    .build());

        }
    }

}
