/*
 * Opens the followed-game list for the user the OtherPersonalFollowGameViewController is showing,
 * reading both the activity and userId from the controller at click time.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.gamebible.personalcenter.followedgame.PersonalFollowedGameListActivity;

class FollowedGameClickListener implements View.OnClickListener {
    final OtherPersonalFollowGameViewController controller;

    FollowedGameClickListener(OtherPersonalFollowGameViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        PersonalFollowedGameListActivity.start(controller.getActivity(), controller.userId);
    }
}
