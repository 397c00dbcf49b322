/*
 * When the icon loads, turns the icon view's drawable into a bitmap for MedalView. It then sets
 * iconLoaded and posts message 1, so the handler can check whether both images are ready. Start
 * and failure are ignored.
 */
package com.tencent.gamebible.medal.dialog;

import android.graphics.Bitmap;
import android.os.Message;

import com.tencent.component.ui.widget.image.ImageLoader;

import unnamed.AsyncImageHolder;

class MedalIconLoadListener implements AsyncImageHolder.AsyncImageListener {
	final MedalDialog dialog;

	MedalIconLoadListener(MedalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLoadStart(AsyncImageHolder owner) {
	}

	@Override
	public void onLoadSuccess(AsyncImageHolder owner) {
		Bitmap bmp = ImageLoader.drawableToBitmap(dialog.iconImg.getDrawable());
		dialog.medalView.setMedalBmp(bmp);
		dialog.iconLoaded = true;
		Message msg = Message.obtain();
		msg.what = 1;
		dialog.handler.sendMessage(msg);
	}

	@Override
	public void onLoadFail(AsyncImageHolder owner) {
	}
}
