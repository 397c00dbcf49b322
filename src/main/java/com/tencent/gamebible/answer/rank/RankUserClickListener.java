/*
 * Opens the personal center of a leaderboard row's user, using the global component context.
 */
package com.tencent.gamebible.answer.rank;

import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

/**
 * 排行榜用户点击事件
 */
class RankUserClickListener implements View.OnClickListener {

    final TopRankFragment.TopRankAdapter adapter;

    /**
     * Captured on each getView call, so the listener opens the user bound to the row at that
     * moment.
     */
    final UserRankItem item;

    RankUserClickListener(TopRankFragment.TopRankAdapter adapter, UserRankItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PersonalCenterActivity.start(ComponentContext.getContext(), item.user.uid);
    }
}
