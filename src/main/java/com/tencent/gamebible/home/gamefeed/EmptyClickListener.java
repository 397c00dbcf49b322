/*
 * Lets a tap on the empty or error view fetch the followed games again, with the loading dialog
 * shown.
 */
package com.tencent.gamebible.home.gamefeed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final GameFeedFragment2 owner;

	EmptyClickListener(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.requestFollowGames(true);
	}
}
