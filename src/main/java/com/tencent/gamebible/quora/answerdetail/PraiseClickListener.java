/*
 * Forwards a tap on the praise control to the activity's onPraiseClick, then reports a praise
 * event with the activity's stat parameters, whether or not the praise later succeeds.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import unnamed.AccessReportManager;

class PraiseClickListener implements View.OnClickListener {
    AnswerDetailActivity activity;

    PraiseClickListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPraiseClick();
        AccessReportManager.getBeaconReporter().reportCustomEventProps(activity.getPageName(), "praise_answer", activity.buildStatParams());
    }
}
