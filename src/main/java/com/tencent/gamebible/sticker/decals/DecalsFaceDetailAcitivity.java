/*
 * Shows one decal package in a refreshable list. start passes the package as a parcelable extra,
 * and setupViews reads it back, adds a header data source and then a preview data source, and runs
 * DecalsFaceDetailRefreshTask directly on the calling thread.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import unnamed.DecalPackageHeaderFragment;
import unnamed.DecalPreviewFragment;

public class DecalsFaceDetailAcitivity extends RefreshableListUIActivity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	/**
	 * packageInfo is read only when the intent has extras; otherwise it stays null. The data is
	 * shown last, after both data sources are in place.
	 */
	private void setupViews() {
		Intent intent = this.getIntent();
		if(intent.getExtras()!=null){
			packageInfo = intent.getParcelableExtra("decal_package_info");
		}

		setActionBarStyle(0);

		setActionBarTitle("贴图下载");
		getListView().setMode(0);

		getListView().getInnerListView().setSelector(android.R.color.transparent);
		getListView().getInnerListView().setBackgroundColor(getResources().getColor(R.color.s));

		listAdapter = new DecalPackageHeaderFragment();
		addDataSource(listAdapter);

		decalAdapter = new DecalPreviewFragment();
		addDataSource(decalAdapter);

		new DecalsFaceDetailRefreshTask(this).run();
	}
	/**
	 * Both data sources are held in package-private fields, so other classes in this package can
	 * reach them.
	 */
	DecalPackageHeaderFragment listAdapter;
	DecalPreviewFragment decalAdapter;
	DecalPackageInfo packageInfo;

	/**
	 * The extra key must match the one setupViews reads, "decal_package_info".
	 */
	public static void start(Context context,DecalPackageInfo packageInfo){
		Intent intent = new Intent(context, DecalsFaceDetailAcitivity.class);
		intent.putExtra("decal_package_info", packageInfo);
		context.startActivity(intent);
	}
}
