/*
 * Screen that lists a game's headline topics. It reads the game id from the launching intent, adds
 * a gift controller and a headline list controller as data sources, and starts the first refresh.
 */
package com.tencent.gamebible.game.headline;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.home.headline.HeadlineGiftController;

public class GameHeadLineActivity extends RefreshableListUIActivity  {
    @Override
    public int getMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getListView().setMode(3);
        getListView().setEmptyViewEnable(false);
        setTitle(R.string.k2);

        long gameId = 0;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or extra leaves gameId at 0, which is still passed to the list
            // controller.
            gameId = intent.getLongExtra("GAME_ID", 0);
        }

        addDataSource(new HeadlineGiftController());
        GameHeadLineListController headLineListController = new GameHeadLineListController(gameId, getListView());
        addDataSource(headLineListController);
        // Starts the pull-to-refresh, which loads the first page.
        getListView().setRefreshing();
    }
}
