/*
 * Score list screen made of two data sources, added in order: the score header, then the daily
 * history list. It then schedules a refresh and offers launch to open it from any context.
 */
package com.tencent.gamebible.answer.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableListUIActivity;

/**
 * 我的成绩单Activity
 */
public class ScoreListActivity extends RefreshableListUIActivity {
    // ========== 生命周期 ==========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first because the list view used below belongs to it.
        super.onCreate(savedInstanceState);

        // 标题栏
        this.setActionBarTitle("我的成绩单");

        // 去除listView选中状态
        this.getListView().getInnerListView().setSelector(android.R.color.transparent);

        // 添加成绩总览
        this.addDataSource(new ScoreHeaderView());

        // 添加历史成绩
        this.addDataSource(new HistoryFragment());

        // 开始刷新
        this.scheduleRefresh();
    }

    // ========== 导航方法 ==========

    /**
     * 打开成绩单
     */
    public static void launch(Context ctx) {
        // The intent carries no extras, because the screen loads its data itself.
        Intent intent = new Intent(ctx, ScoreListActivity.class);
        ctx.startActivity(intent);
    }
}
