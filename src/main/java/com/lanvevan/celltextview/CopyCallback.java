/*
 * Answers the copy dialog. Copying puts the view's getCopiedText() result on the clipboard, and
 * both copying and cancelling leave copy mode and schedule a redraw with postInvalidate.
 */
package com.lanvevan.celltextview;

import android.util.Log;

class CopyCallback implements CellTextView.CopyListener {

	final CellTextView cellTextView;
	
	CopyCallback(CellTextView v) {
		cellTextView = v;
	}
	
	@Override
	public void onCopy() {

		Log.d(CellTextView.TAG, "onCopy");
		CellTextView.copyToClipboard(cellTextView.getContext(), cellTextView.getCopiedText());
		cellTextView.copyMode = false;
		cellTextView.postInvalidate();
	}

	@Override
	public void onCancel() {

		Log.d(CellTextView.TAG, "onCancel");
		cellTextView.copyMode = false;
		cellTextView.postInvalidate();
	}

}
