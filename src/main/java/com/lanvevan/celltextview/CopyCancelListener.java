/*
 * Relays a dialog cancel, such as a back press or an outside touch, to onCancel of the dialog's
 * copy listener.
 */
package com.lanvevan.celltextview;

import android.content.DialogInterface;

class CopyCancelListener implements DialogInterface.OnCancelListener {
	final CopyDialog dialog;

	CopyCancelListener(CopyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface di) {
		dialog.listener.onCancel();
	}

}
