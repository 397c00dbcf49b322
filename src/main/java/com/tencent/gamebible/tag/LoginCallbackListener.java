/*
 * Continues a follow-button tap after login. If the tag is already followed, the action dialog
 * opens; otherwise the tag is followed. A cancelled login does nothing.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.login.LoginRouter;

class LoginCallbackListener implements LoginRouter.LoginCallback {

    final FollowClickListener owner;

    LoginCallbackListener(FollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess() {
        if (owner.activity.followed) {
            owner.activity.showActionDialog();
        } else {
            owner.activity.followTag();
        }
    }

    @Override
    public void onLoginCancel() {
    }

}
