/*
 * Fires a delayed event: it marks the event as fired, dispatches event 6 with the message's two
 * arguments, and then resets touch state.
 */
package com.lanvevan.celltextview;

import android.os.Handler;
import android.os.Message;

class InvalidateHandler extends Handler {
	
	final CellTextView cellTextView;
	
	InvalidateHandler(CellTextView view) {
		cellTextView = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		cellTextView.delayedEventFired = true;
		cellTextView
				.dispatchEvent(6,
						msg.arg1,
						msg.arg2,
						0);
		// 重置状态后保留当前点击的cell
		TextCell tmp = cellTextView.touchedCell;
		// touchedCell is read before the reset and written back after it, which undoes any change
		// the reset makes to that field.
		cellTextView.resetTouchState();
		cellTextView.touchedCell = tmp;
	}
}
