/*
 * Opens the personal center page for the praiser whose avatar was tapped. It uses the user id
 * fixed at construction and the activity reached through the holder's controller.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class PraiserAvatarClickListener implements View.OnClickListener {
    final PraiseUserListViewController.VHImpl holder;
    final long userId;

    PraiserAvatarClickListener(PraiseUserListViewController.VHImpl holder, long userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        PersonalCenterActivity.start(holder.controller.getActivity(), userId);
    }
}
