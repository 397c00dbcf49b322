/*
 * Handles touches on the chat list: a finger going down hides the soft keyboard while text input
 * is active, otherwise it counts as a praise tap.
 */
package com.tencent.gamebible.live;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.component.utils.InputMethodUtils;

class InputDismissTouchListener implements View.OnTouchListener {
	final LiveRoomFragment fragment;

	InputDismissTouchListener(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (fragment.inputActive) {
				InputMethodUtils.hideSoftInput(fragment.getActivity(), fragment.inputEdit);
			} else {
				// Same choice as the R.id.om branch of LiveRoomFragment.onClick.
				fragment.inputController.onPraiseClicked();
			}
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the RecyclerView still receives it and
		// can scroll.
		return false;
	}
}
