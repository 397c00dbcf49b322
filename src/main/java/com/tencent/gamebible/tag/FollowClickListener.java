/*
 * Handles a tap on the follow button by asking LoginRouter to make sure the user is logged in. The
 * work continues in LoginCallbackListener after a successful login.
 */
package com.tencent.gamebible.tag;

import android.view.View;

import com.tencent.gamebible.login.LoginRouter;

class FollowClickListener implements View.OnClickListener {

    final TagFlowListActivity activity;

    FollowClickListener(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginRouter.getInstance().ensureLoggedInWithHint(activity,
                activity.getPageName(),
                new LoginCallbackListener(this));
    }

}
