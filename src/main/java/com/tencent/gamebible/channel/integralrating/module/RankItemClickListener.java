/*
 * Row click handler that opens the personal center of the user at the leaderboard position
 * captured when the row was bound.
 */
package com.tencent.gamebible.channel.integralrating.module;

import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class RankItemClickListener implements View.OnClickListener {
    final RankListAdapter adapter;
    final int position;

    RankItemClickListener(RankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 跳转到用户个人中心
        if (adapter.getRankItem(position) != null && adapter.getRankItem(position).userInfo != null) {
            PersonalCenterActivity.start(adapter.context, adapter.getRankItem(position).userInfo.uid);
        }
    }
}
