/*
 * Receives reselection of the current tab from TabManager and does nothing with it.
 */
package com.tencent.gamebible.home;

import android.support.v4.app.Fragment;

class HomeTabReselectListener implements TabManager.OnTabReselectListener {

	final HomeActivity activity;

	HomeTabReselectListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void onTabReselected(int tabId, Fragment currentFgt) {

	}
}
