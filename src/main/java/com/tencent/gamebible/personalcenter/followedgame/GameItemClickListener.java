/*
 * Opens the detail page of the tapped followed game and reports the tap as a custom analytics
 * event. The game is taken from tag 2, which FollowedGameAdapter sets on each row at bind time.
 * The activity comes from the adapter's weak reference.
 */
package com.tencent.gamebible.personalcenter.followedgame;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import unnamed.AccessReportManager;

class GameItemClickListener extends DebouncedClickListener {

    final FollowedGameAdapter adapter;

    GameItemClickListener(FollowedGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        LabelInfo item = (LabelInfo) ViewTagUtils.getTag(v, 2);

        GameDetailActivity.start(adapter.getActivity(), item.gameId);

        // The event name is "self" when the list owner's uid equals the logged-in user id, and
        // "other" otherwise. The game id and the list display mode are sent as properties.
        String isSelf = item.uid == LoginManager.getInstance().getCurrentUserId() ? "self" : "other";
        AccessReportManager.getBeaconReporter().reportCustomEventProps(isSelf, "self_sub_game_list",
                AccessReportManager.PropertiesBuilder.create().addString("game_id", String.valueOf(item.gameId))
                        .addString("display", "list").build());
    }
}
