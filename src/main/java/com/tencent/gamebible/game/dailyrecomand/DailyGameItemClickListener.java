/*
 * Opens the game detail page for a tapped daily-game row and reports the click with the game ID,
 * using the hosting activity's page name as the report title.
 */
package com.tencent.gamebible.game.dailyrecomand;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailV2Activity;

import unnamed.AccessReportManager;

class DailyGameItemClickListener implements FriendlyRecyclerView.OnItemClickListener {
    final DailyRecGameFragment fragment;

    DailyGameItemClickListener(DailyRecGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder holder,
            int position) {
        // The row's tag is the DailyGameInfo set by DailyGameAdapter.onBindViewHolder; a null tag
        // means there is no item, and the click does nothing.
        DailyGameInfo info = (DailyGameInfo) view.getTag();

        if (info != null) {
            GameDetailV2Activity.start(fragment.getActivity(), info.gameId);

            // The cast assumes the fragment is hosted by DailyRecGameActivity; any other host
            // throws ClassCastException.
            String title = ((DailyRecGameActivity) fragment.getActivity()).getPageName();
            AccessReportManager.getBeaconReporter().reportCustomEventProps(title, "today_game_recommend_click",
                    AccessReportManager.PropertiesBuilder.create().addLong("game_id", info.gameId).build());
        }
    }


}
