/*
 * Tapping the copy area tells the dialog's listener to copy, then dismisses the dialog.
 */
package com.lanvevan.celltextview;

import android.view.View;

class CopyClickListener implements View.OnClickListener {
	final CopyDialog dialog;

	CopyClickListener(CopyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		dialog.listener.onCopy();
		dialog.dismiss();
	}

}
