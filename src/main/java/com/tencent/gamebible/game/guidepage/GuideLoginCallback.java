/*
 * Receives the result of the game-follow request that GuidePageFragment.confirmChoose sends. On
 * success it closes the fragment's loading dialog and posts a login_manager event. It then clears
 * and saves the current user's showGuide flag and tells LoginActivity the guide need not show
 * again. Finally it plays the start animation, whose end hands over to GuideAnimEndCallback to
 * open home. On error it dismisses the dialog and toasts the message. It reads the fragment's
 * package-private loadingDialog and startAnimView, so initViews must have run before any result
 * arrives.
 */
package com.tencent.gamebible.game.guidepage;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;

class GuideLoginCallback extends ActivityRequestCallback<ArrayList<Long>> {
    final GuidePageFragment guideFragment;

    GuideLoginCallback(GuidePageFragment fragment, Finishable finishable) {
        super(finishable);
        this.guideFragment = fragment;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, ArrayList<Long> data, Object... params) {
        onLoginSuccess(cmd, type, data, params);
    }

    protected void onLoginSuccess(int cmd, RequestType type, ArrayList<Long> data, Object... params) {
        guideFragment.loadingDialog.dismiss();

        EventCenter.getInstance().post("login_manager", 1, 100);
        BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
        user.showGuide = false;
        LoginManager.getInstance().saveUserInfo(user);

        LoginActivity.setShouldShowGuide(guideFragment.getActivity(), false);
        // The end listener must be set before startAnimation so that the end of the animation is
        // caught.
        guideFragment.startAnimView.setOnAnimationEndListener(new GuideAnimEndCallback(this));
        guideFragment.startAnimView.startAnimation();
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errorCode, String errMsg, Object... params) {
        super.handleError(cmd, type, errorCode, errMsg, params);
        // The base error handling runs first, then the dialog shown by confirmChoose is closed.
        guideFragment.loadingDialog.dismiss();
        DisplayUtils.showToast(errMsg);
    }
}
