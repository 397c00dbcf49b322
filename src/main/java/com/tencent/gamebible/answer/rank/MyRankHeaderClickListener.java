/*
 * Opens the user's own score list screen when the rank header is tapped, launched from the
 * header's host activity.
 */
package com.tencent.gamebible.answer.rank;

import android.view.View;

/**
 * 排名列表头部点击事件
 */
class MyRankHeaderClickListener implements View.OnClickListener {
    final MyRankHeaderView owner;

    MyRankHeaderClickListener(MyRankHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ScoreListActivity.launch(owner.getActivity());
    }
}
