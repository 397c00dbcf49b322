/*
 * A screen where the user picks the game a new channel belongs to: a followed game, a recommended
 * game, the general channel, or a game found by search. All three sections use this activity as
 * their GameSelectListener, and the general section also uses it to open search. The chosen game
 * is returned under _simple_game_info_, and the screen finishes.
 */
package com.tencent.gamebible.channel.creation.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.creation.SimpleGameInfo;

public class SelectGameActivity extends RefreshableListUIActivity implements GeneralChannelSection.OnSearchRequestedListener, GameSelectListener {
    public static void startForResult(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, SelectGameActivity.class), requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setActionBarTitle("选择关联的游戏");
        getListView().setMode(1);
        addDataSource(new FollowedGameSection(this));
        addDataSource(new RecommendedGameSection(this));
        addDataSource(new GeneralChannelSection(this, this));
        // The first refresh is posted to run 500 ms after creation, not inside onCreate.
        postDelayed(new GameListRefreshTask(this), 500);
    }

    @Override
    public void onGameSelected(SimpleGameInfo game) {
        Intent data = new Intent();
        data.putExtra("_simple_game_info_", (Parcelable) game);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code openGameSearch uses. A search pick is passed on as if it were
        // chosen here, so the caller receives it under this screen's own key.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            SimpleGameInfo searchResult = (SimpleGameInfo)data.getParcelableExtra("__result_game_info__");
            onGameSelected(searchResult);
        }
    }

    @Override
    public void openGameSearch() {
        SearchGameActivity.startForResult(this, 1);
    }
}
