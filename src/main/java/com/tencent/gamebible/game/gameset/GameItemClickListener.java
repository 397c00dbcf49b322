/*
 * Handles taps on game-set list items. It opens the game detail page for the tapped game and
 * reports a click event with that game's id.
 */
package com.tencent.gamebible.game.gameset;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.game.dailyrecomand.DailyGameInfo;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailV2Activity;

import unnamed.AccessReportManager;

class GameItemClickListener implements FriendlyRecyclerView.OnItemClickListener {
    final GameSetListController controller;

    GameItemClickListener(GameSetListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView recyclerView, View view, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        // The game is read from the item view's tag; a view without a DailyGameInfo tag does
        // nothing, and a tag of another type throws ClassCastException.
        DailyGameInfo gameInfo = (DailyGameInfo) view.getTag();
        if(gameInfo != null){
            GameDetailV2Activity.start(controller.getActivity(), gameInfo.gameId);
            // The page name comes from casting the controller's activity to GameSetActivity; the
            // event carries the game id under the key "pesudo_game_id".
            AccessReportManager.getBeaconReporter().reportCustomEventProps(((GameSetActivity)controller.getActivity()).getPageName(),"game_collection_game_click",AccessReportManager.PropertiesBuilder.create().addLong("pesudo_game_id",gameInfo.gameId).build());
        }
    }
}
