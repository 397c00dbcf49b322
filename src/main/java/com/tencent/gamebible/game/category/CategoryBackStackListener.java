/*
 * Refreshes the owning game list once, on the first back-stack change and only if that fragment is
 * visible, then unregisters itself so later back-stack changes do nothing.
 */
package com.tencent.gamebible.game.category;

import android.support.v4.app.FragmentManager;

class CategoryBackStackListener implements FragmentManager.OnBackStackChangedListener {

	final SingleCategoryGameActivity activity;

	final GameListFragment owner;

	CategoryBackStackListener(SingleCategoryGameActivity activity, GameListFragment owner) {
		this.activity = activity;
		this.owner = owner;
	}

	@Override
	public void onBackStackChanged() {
		if (owner.isVisible()) {
			owner.refreshList();
		}
		activity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
	}
}
