/*
 * Shows a refreshable list of popular channels, either for one game or for all games. start passes
 * the game id as the "game_id" extra. onCreate reads it back, sets up the title bar, turns off the
 * empty view and adds a PopularChannelFragment as the list's data source. The title depends on the
 * game id, so the id must be read before initViews runs.
 */
package com.tencent.gamebible.channel.popularlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;

import unnamed.PopularChannelFragment;

/**
 * 热门频道列表
 */
public class PopularChannelListActivity extends RefreshableListUIActivity {

    private long gameId = 0;

    public static void start(Context context, long gameId) {
        if (context != null) {
            Intent intent = new Intent(context, PopularChannelListActivity.class);
            // The extra key must match the one read in onCreate.
            intent.putExtra("game_id", gameId);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(0);
        if (getIntent() != null)
            gameId = getIntent().getLongExtra("game_id", 0);
        // Must run after gameId is read, because the title text depends on it.
        initViews();
        getListView().setEmptyViewEnable(false);
        addDataSource(new PopularChannelFragment(gameId, getListView()));
    }


    private void initViews() {
        getTitleBar().getLeftButton().setOnClickListener(new BackClickListener(this));
        // A gameId of 5 or 0 shows R.string.o9, while -1 shows R.string.h3.
        if (gameId != -1)
            getTitleBar().getTitleView().setText(R.string.o9);
        else
            getTitleBar().getTitleView().setText(R.string.h3);
        getTitleBar().getTitleView().setTextColor(getResources().getColor(R.color.l));
        getTitleBar().getTitleView().setTextSize(18);
    }

}
