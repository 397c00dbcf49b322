/*
 * Activity listing the games of one game set. start passes the set id and title as intent extras,
 * and onCreate reads them back, sets the title bar and registers a GameSetListController as the
 * data source. It then shows a loading state and schedules the first refresh. The empty view stays
 * off until finishState or setState reports an outcome, and those calls also dismiss the loading
 * state.
 */
package com.tencent.gamebible.game.gameset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;

public class GameSetActivity extends RefreshableRecyclerViewActivity {

    private int setId = 0;
    private String title = "";

    /**
     * The extra keys "setId" and "title" must match the ones read in onCreate.
     */
    public static void start(Context context, int setId, String title) {
        Intent intent = new Intent(context, GameSetActivity.class);
        intent.putExtra("setId", setId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            // A missing setId extra falls back to 0, the same value as the field default.
            setId = getIntent().getIntExtra("setId",0);
            title = getIntent().getStringExtra("title");
        }
        // A null or empty title falls back to the fixed default title.
        if(TextUtils.isEmpty(title)){
            getTitleBar().setTitle("沙盒游戏");
        }else{
            getTitleBar().setTitle(title);
        }

        GameSetListController controller = new GameSetListController(setId);
        addDataSource(controller);

        // The empty view is kept off during the first load so the list does not show "empty"
        // before any data has arrived; finishState and setState turn it back on.
        getRecyclerView().setEmptyViewEnable(false);
        // Removing the item animator means setData and addData redraw the list without change
        // animations.
        getRecyclerView().getInnerRecyclerView().setItemAnimator(null);

        // Loading is shown before the refresh is scheduled, and it is dismissed only in
        // finishState or setState.
        showLoading();
        scheduleRefresh();
    }

    @Override
    public void finishState(boolean success, boolean hasMore, String errReason) {
        super.finishState(success, hasMore, errReason);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }

    @Override
    public void setState(boolean success, String errReason) {
        super.setState(success, errReason);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }

    @Override
    public String getPageName() {
        return "discover_selected_game_collection";
    }
}
