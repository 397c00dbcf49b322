package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.login.LoginRouter;

/**
 * A tap on the comment area opens the post's detail, after signing in when needed.
 */
class LoginCheckClickListener implements View.OnClickListener, LoginRouter.LoginCallback {
    final PictextCommentsView view;
    final PictextBean data;

    LoginCheckClickListener(PictextCommentsView view, PictextBean data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        LoginRouter.getInstance().ensureLoggedIn(view.getContext(), this);
    }

    @Override
    public void onLoginSuccess() {
        view.openDetail(data, 0);
    }

    @Override
    public void onLoginCancel() {
    }
}
