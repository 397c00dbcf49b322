package com.tencent.gamebible.quora.publish;

import android.view.View;

/**
 * Action-bar publish button for AnswerActivity; each tap calls the activity's publish.
 */
class PublishClickListener implements View.OnClickListener {

    final AnswerActivity activity;

    PublishClickListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.publish();
    }

}
