/*
 * Leaderboard screen made of two data sources, added in order: the user's own rank header, then
 * the top rank list. It then schedules a refresh and offers launch to open it from any context.
 */
package com.tencent.gamebible.answer.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableListUIActivity;

/**
 * 总成绩排行榜Activity
 */
public class RankListActivity extends RefreshableListUIActivity {
    // ========== 生命周期 ==========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first because the list view used below belongs to it.
        super.onCreate(savedInstanceState);

        // 标题栏
        this.setActionBarTitle("总成绩排行榜");

        // 去除listView选中状态
        this.getListView().getInnerListView().setSelector(android.R.color.transparent);

        // 添加自己的成绩
        this.addDataSource(new MyRankHeaderView());

        // 添加排行榜列表
        this.addDataSource(new TopRankFragment());

        // 开始刷新
        this.scheduleRefresh();
    }

    // ========== 导航方法 ==========

    /**
     * 打开排行榜
     */
    public static void launch(Context ctx) {
        // The intent carries no extras, because the screen loads all its data through its data
        // sources.
        Intent intent = new Intent(ctx, RankListActivity.class);
        ctx.startActivity(intent);
    }
}
