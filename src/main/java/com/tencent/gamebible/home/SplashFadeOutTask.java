package com.tencent.gamebible.home;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.tencent.gamebible.R;

class SplashFadeOutTask implements Runnable {

    final SplashActivity activity;

    SplashFadeOutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // The plain splash fades out as the operation view fades in over it.
        View opertionView = activity.findViewById(R.id.ir);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        opertionView.setVisibility(View.VISIBLE);
        opertionView.startAnimation(fadeIn);
    }
}
