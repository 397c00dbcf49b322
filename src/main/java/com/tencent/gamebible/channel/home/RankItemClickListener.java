/*
 * Opens the personal center of the user of one rank item, using the rank list view's context.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class RankItemClickListener implements View.OnClickListener {

    final RankListView rankListView;
    final PindaoRankItem rankItem;

    RankItemClickListener(RankListView rankListView, PindaoRankItem rankItem) {

        this.rankListView = rankListView;
        this.rankItem = rankItem;
    }


    @Override
    public void onClick(View v) {

        // Uses the user id parsed into the item's BibleUserInfo by PindaoRankItem.
        PersonalCenterActivity.start(rankListView.getContext(), rankItem.userInfo.userId);
    }
}
