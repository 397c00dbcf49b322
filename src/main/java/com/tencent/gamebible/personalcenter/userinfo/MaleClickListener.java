/*
 * Handles the first gender choice in UserInfoActivity's action sheet by saving gender value 0.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

class MaleClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    MaleClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends 0, the code that collectListeners shows with R.string.t3; GenderSaveCallback
        // handles the reply.
        activity.avatarUpload.updateGender(0, activity.genderCallback);
        // Dismissed later by GenderSaveCallback on error, or by PersonInfoCallback after the
        // reload.
        activity.loadingDialog3.show();
    }
}
