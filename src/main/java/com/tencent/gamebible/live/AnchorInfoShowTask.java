/*
 * Makes the anchor info view visible; onAgendaChanged posts this to the UI thread when a new
 * agenda item arrives.
 */
package com.tencent.gamebible.live;

import android.view.View;

class AnchorInfoShowTask implements Runnable {
	final LiveRoomFragment fragment;

	AnchorInfoShowTask(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.anchorInfoView.setVisibility(View.VISIBLE);
	}
}
