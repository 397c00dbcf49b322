/*
 * Reports each finger-down position on the room's root view to the hosting LiveRoomActivity.
 */
package com.tencent.gamebible.live;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

class LiveRoomTouchListener implements View.OnTouchListener {
	final LiveRoomFragment fragment;

	LiveRoomTouchListener(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float rawX = event.getX();
			float rawY = event.getY();

			FragmentActivity act = fragment.getActivity();
			// Touches in a host that is not a LiveRoomActivity, or while detached, are ignored.
			if (act != null && act instanceof LiveRoomActivity) {
				((LiveRoomActivity) act).onScreenTouch(rawX, rawY);
			}
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the root view's click listener can still
		// run.
		return false;
	}
}
