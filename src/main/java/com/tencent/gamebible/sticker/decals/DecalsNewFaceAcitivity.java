/*
 * Lists decal packages for download. It sets the action bar, puts the list in mode 2 with a
 * DecalsListFragment as its only data source, and sets an empty-state layout by a numeric resource
 * id.
 */
package com.tencent.gamebible.sticker.decals;

import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableListUIActivity;

import unnamed.DecalsListFragment;

public class DecalsNewFaceAcitivity extends RefreshableListUIActivity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	private void setupViews() {
		setActionBarStyle(0);

		setActionBarTitle("贴图下载");
		getListView().setMode(2);


		addDataSource(new DecalsListFragment());

		getListView().setEmptyLayoutResId(2130903202);
	}
}
