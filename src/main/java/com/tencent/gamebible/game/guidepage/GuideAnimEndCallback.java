package com.tencent.gamebible.game.guidepage;

import com.tencent.gamebible.game.guidepage.view.GuideStartAnimView;
import com.tencent.gamebible.home.HomeActivity;

import unnamed.StartPageConfig;

class GuideAnimEndCallback implements GuideStartAnimView.OnAnimationEndListener {
    final GuideLoginCallback loginCallback;

    GuideAnimEndCallback(GuideLoginCallback callback) {
        this.loginCallback = callback;
    }

    @Override
    public void onAnimationEnd() {
        // Home opens on tab 0, or on tab 2 when discover comes first. The guide activity is
        // finished right after.
        int indexTab = 0;
        if(StartPageConfig.isDiscoverFirst()){
            indexTab = 2;
        }
        HomeActivity.startWithPage(loginCallback.guideFragment.getActivity(), indexTab);
        loginCallback.guideFragment.getActivity().finish();
    }
}
