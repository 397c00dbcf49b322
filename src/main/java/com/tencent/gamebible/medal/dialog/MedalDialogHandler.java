/*
 * Runs on the dialog's handler: after either image listener posts message 1 or 2, it shows and
 * initialises MedalView once both bitmaps are in. If init returns -1, it dismisses the dialog.
 */
package com.tencent.gamebible.medal.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MedalDialogHandler extends Handler {
	final MedalDialog dialog;

	MedalDialogHandler(MedalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 2:
			// show the medal only once both images have loaded
			if (dialog.rotateLightLoaded && dialog.iconLoaded) {
				dialog.medalView.setVisibility(View.VISIBLE);
				int status = dialog.medalView.init();
				if (status == -1) {
					dialog.dismiss();
				}
			}
			break;
		default:
			break;
		}
	}
}
