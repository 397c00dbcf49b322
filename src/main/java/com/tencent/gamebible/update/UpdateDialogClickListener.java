/*
 * Routes clicks from the update dialog's controls by view id. Close only dismisses. Confirm
 * dismisses and then calls onConfirm. Later calls onLater without dismissing, leaving that to the
 * listener.
 */
package com.tencent.gamebible.update;

import android.view.View;

import com.tencent.gamebible.R;

class UpdateDialogClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The close button's id, as bound in UpdateDialog.initViews.
			case R.id.sm :
				dialog.dismiss();
				break;
			case R.id.tl :
				// The dialog is dismissed before onConfirm runs, so the listener acts with the
				// dialog already closed.
				dialog.dismiss();
				if (dialog.listener != null) {
					dialog.listener.onConfirm();
				}
				break;
			// Later does not dismiss here; any closing happens in the listener.
			case R.id.tm :
				if (dialog.listener != null) {
					dialog.listener.onLater();
				}
				break;
		}
	}
}
