/*
 * When the rotating light loads, turns its view's drawable into MedalView's mask bitmap. It then
 * sets rotateLightLoaded and posts message 2, so the handler can check whether both images are
 * ready. Start and failure are ignored.
 */
package com.tencent.gamebible.medal.dialog;

import android.graphics.Bitmap;
import android.os.Message;

import com.tencent.component.ui.widget.image.ImageLoader;

import unnamed.AsyncImageHolder;

class MedalRotateLightLoadListener implements AsyncImageHolder.AsyncImageListener {
	final MedalDialog dialog;

	MedalRotateLightLoadListener(MedalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLoadStart(AsyncImageHolder owner) {
	}

	@Override
	public void onLoadSuccess(AsyncImageHolder owner) {
		Bitmap bmp = ImageLoader.drawableToBitmap(dialog.rotateLightImg.getDrawable());
		dialog.medalView.setMaskBmp(bmp);
		dialog.rotateLightLoaded = true;
		Message msg = Message.obtain();
		msg.what = 2;
		dialog.handler.sendMessage(msg);
	}

	@Override
	public void onLoadFail(AsyncImageHolder owner) {
	}
}
