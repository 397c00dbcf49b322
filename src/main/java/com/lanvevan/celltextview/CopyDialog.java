/*
 * A styled dialog for copying: show builds and displays it, and onCreate routes a tap on the copy
 * layout to onCopy and any cancel to onCancel of the same listener.
 */
package com.lanvevan.celltextview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

class CopyDialog extends Dialog {

	CellTextView.CopyListener listener;

	public static void show(Context context, CellTextView.CopyListener listener) {
		CopyDialog dialog = new CopyDialog(context, listener);
		dialog.show();
	}

	public CopyDialog(Context context, CellTextView.CopyListener listener) {
		super(context, CellTextViewResources.StyleRes.TextCopyDialog);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super .onCreate(savedInstanceState);
		setContentView(CellTextViewResources.LayoutRes.layout_copy_dialog);
		setCanceledOnTouchOutside(true);
		View layout = findViewById(CellTextViewResources.IdRes.copyLayout);
		if (layout != null) {
			layout.setOnClickListener(new CopyClickListener(this));
		}
		// Dismissing after a copy does not fire this cancel listener, so a copy never also reports
		// onCancel.
		setOnCancelListener(new CopyCancelListener(this));
	}
}
