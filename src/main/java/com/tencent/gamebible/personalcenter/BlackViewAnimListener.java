/*
 * Listens to image loads on the profile background image and acts only when a load fails. In that
 * case it hides the controller's blackView.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import unnamed.AsyncImageHolder;

class BlackViewAnimListener implements AsyncImageHolder.AsyncImageListener {
	final PersonInfoCallback callback;

	BlackViewAnimListener(PersonInfoCallback callbackArg) {
		callback = callbackArg;
	}

	@Override
	public void onLoadStart(AsyncImageHolder holder) {
	}

	@Override
	public void onLoadSuccess(AsyncImageHolder holder) {
	}

	@Override
	public void onLoadFail(AsyncImageHolder holder) {
		// This undoes the VISIBLE that PersonInfoCallback set when the background URL was
		// non-empty.
		callback.controller.blackView.setVisibility(View.GONE);
	}
}
