/*
 * Long-pressing the view turns on its copy mode and schedules a redraw. The view's long-click
 * interceptor gets the first chance to handle the copy, and the stock copy dialog opens only when
 * the interceptor is absent or declines.
 */
package com.lanvevan.celltextview;

import android.view.View;

class CellLongClickListener implements View.OnLongClickListener {

	final CellTextView cellTextView;
	
	CellLongClickListener(CellTextView view) {
		cellTextView = view;
	}
	
	@Override
	public boolean onLongClick(View v) {
		
		cellTextView.copyMode = true;
		cellTextView.postInvalidate();
		boolean intercepted = false;
		if (cellTextView.longClickInterceptor != null) {
			intercepted = cellTextView.longClickInterceptor.onCellLongClick(cellTextView, cellTextView.copyListener);
		}
		if (!intercepted) {
			CopyDialog.show(cellTextView.getContext(), cellTextView.copyListener);
		}
		// Returning true consumes the long press.
		return true;
	}

}
