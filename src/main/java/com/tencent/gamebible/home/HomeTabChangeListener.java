/*
 * Reacts to each tab switch reported by TabManager. It tells the old fragment it is unselected and
 * the new one it is selected (flag 0), then has HomeActivity animate the tab icons and report the
 * switch.
 */
package com.tencent.gamebible.home;

import android.support.v4.app.Fragment;

import com.tencent.gamebible.personalcenter.InvitationCodeManager;

class HomeTabChangeListener implements TabManager.OnTabChangeListener {

	final HomeActivity activity;

	HomeTabChangeListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void onTabChanged(int tabId, int lastTabId, Fragment currentFgt, Fragment lastFgt) {
		if (null != lastFgt && lastFgt instanceof HomeKeyListener) {
			((HomeKeyListener) lastFgt).onPageUnselected(0);
		}

		if (currentFgt instanceof HomeKeyListener) {
			((HomeKeyListener) currentFgt).onPageSelected(0);
		}

		activity.notifyTabChanged(activity.tabManager, tabId, lastTabId);

		// Opening tab 4 clears the guide red dot at its source.
		if (tabId == 4) {
			InvitationCodeManager.clearGuideRedDot();
		}
		activity.reportTabSwitch(tabId);

	}
}
