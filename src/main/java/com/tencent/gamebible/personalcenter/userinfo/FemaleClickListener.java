/*
 * Handles the second gender choice in UserInfoActivity's action sheet by saving gender value 1.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

class FemaleClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    FemaleClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends 1, the code that collectListeners shows with R.string.t4; GenderSaveCallback
        // handles the reply.
        activity.avatarUpload.updateGender(1, activity.genderCallback);
        // Blocks the screen until GenderSaveCallback or the profile reload it starts dismisses the
        // dialog.
        activity.loadingDialog3.show();
    }
}
