/*
 * Handles the title bar's back button for AnswerResultActivity: it closes an open drawer with
 * animation, and otherwise, including before the drawer is inflated, finishes the activity.
 */
package com.tencent.gamebible.personalcenter.question;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener{

    final AnswerResultActivity activity;

    BackButtonClickListener(AnswerResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.answerDrawer != null){
            if(activity.answerDrawer.isOpened()) {
                activity.answerDrawer.animateClose();
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}
