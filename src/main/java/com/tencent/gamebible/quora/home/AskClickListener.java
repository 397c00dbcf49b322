/*
 * Handles taps on the ask button of the Q&A home page. A logged-out user is sent to the login
 * flow; a logged-in user opens the question composer for the activity's game. A "faq_click" event
 * carrying the game id is reported in both cases.
 */
package com.tencent.gamebible.quora.home;

import android.view.View;

import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.quora.publish.QuestionActivity;

import unnamed.NamedItem;

class AskClickListener implements View.OnClickListener {
    final QAHomeActivity activity;

    AskClickListener(QAHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginRouter.getInstance().ensureLoggedIn(activity, null);
        } else {
            // gameId is read from the activity at click time, so it is whatever the activity took
            // from its launching intent.
            QuestionActivity.start(activity, activity.gameId);
        }

        FeedReporter.reportNamedItemEvent((NamedItem) activity,
                "faq_click",
                new FeedReporter.ReportParams()
                        .addParam("game_id", String.valueOf(activity.gameId)).getParams());
    }
}
