package com.tencent.gamebible.answer.rank;

import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

/**
 * Opens the personal center of the user in the UserRankItem captured when the header was bound,
 * starting it from the header's host activity.
 */
class MyRankUserClickListener implements View.OnClickListener {

    final MyRankHeaderView owner;

    final UserRankItem item;

    MyRankUserClickListener(MyRankHeaderView owner, UserRankItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PersonalCenterActivity.start(owner.getActivity(), item.user.uid);
    }
}
