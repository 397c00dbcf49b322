/*
 * Screen that shows the answerer ranking for the game id passed under "__game_id__". onCreate adds
 * an AnswererRankFragment as the data source, hides the empty view, shows loading, then schedules
 * a refresh. Both state setters turn the empty view back on and dismiss the loading indicator once
 * the list reports a state.
 */
package com.tencent.gamebible.quora.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;

public class QuoraRankListActivity extends RefreshableRecyclerViewActivity {
    public static void start(Context context, long gameId) {
        Intent intent = new Intent(context, QuoraRankListActivity.class);
        intent.putExtra("__game_id__", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setActionBarTitle("问答排行榜");

        Bundle bundle = getIntent().getExtras();
        // Without extras no data source is added, yet loading is still shown and a refresh is
        // still scheduled.
        if (bundle != null) {
            // getLong returns 0 when the key is absent.
            long gameId = bundle.getLong("__game_id__");
            AnswererRankFragment rankFragment = new AnswererRankFragment(gameId);
            addDataSource(rankFragment);
        }

        // 默认不显示任何提示
        getRecyclerView().setEmptyViewEnable(false);
        showLoading();

        // 请求数据
        scheduleRefresh();
    }

    @Override
    public void setStateFlags(boolean showNoMore, boolean hasMore, String msg) {
        super.setStateFlags(showNoMore, hasMore, msg);
        // 显示提示
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }

    @Override
    public void setState(boolean allPrefetched, String msg) {
        super.setState(allPrefetched, msg);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }

    @Override
    public String getPageName() {
        return "faq_scoreboard";
    }
}
