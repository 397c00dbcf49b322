package com.tencent.gamebible.home;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.tencent.gamebible.R;

/**
 * Fades the plain splash out under the operation view, which fades in.
 */
class SplashFadeOutTask implements Runnable {

	final SplashActivity activity;

	SplashFadeOutTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View operation = activity.findViewById(R.id.ir);
		if (operation != null) {
			AlphaAnimation fade = new AlphaAnimation(0f, 1f);
			fade.setDuration(300);
			operation.startAnimation(fade);
		}
	}
}
