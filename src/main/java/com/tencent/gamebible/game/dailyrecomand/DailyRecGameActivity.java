/*
 * Screen that lists the daily game recommendations. It sets its title, attaches a
 * DailyRecGameFragment as its data source and schedules a refresh at once, showing a loading
 * indicator until the first result or error arrives.
 */
package com.tencent.gamebible.game.dailyrecomand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;

public class DailyRecGameActivity extends RefreshableRecyclerViewActivity {


    public static void launch (Context context){
        Intent intent = new Intent(context, DailyRecGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle("每日游戏推荐");

        addDataSource(new DailyRecGameFragment());

        // The empty view stays off until setStateFlags or setState runs, so no empty message
        // appears while loading; both of those methods also dismiss the loading indicator.
        getRecyclerView().setEmptyViewEnable(false);
        getRecyclerView().getInnerRecyclerView().setItemAnimator(null);
        showLoading();
        scheduleRefresh();
    }

    @Override
    public String getPageName() {
        // Also used as the event title for item-click reports.
        return "discover_today_recommend_all";
    }

    @Override
    public void setStateFlags(boolean error, boolean hasMore, String tips) {
        super.setStateFlags(error, hasMore, tips);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }

    @Override
    public void setState(boolean error, String tips) {
        super.setState(error, tips);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }
}
