/*
 * Handles taps on the video praise control. It ignores rapid repeat taps and sends logged-out
 * users to login. Otherwise it lets the owner's action listener claim the tap before falling back
 * to owner.praiseVideo.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;

class PraiseClickListener implements View.OnClickListener {
    final VideoDetailViewHelper owner;

    PraiseClickListener(VideoDetailViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (InputMethodUtils.isFastClick(50)) {
            return;
        }
        if (LoginManager.getInstance().isLoggedIn()) {
            // Action code 3 goes to the listener first; a true return means it handled the tap, so
            // the default praise is skipped.
            if(owner.actionListener == null || !owner.actionListener.onAction(3, v, owner.pictext)) {
                owner.praiseVideo(owner.playerController.praise, owner.pictext);
            }
        } else {
            LoginRouter.getInstance().ensureLoggedIn(owner.activity, null);
        }
    }
}
