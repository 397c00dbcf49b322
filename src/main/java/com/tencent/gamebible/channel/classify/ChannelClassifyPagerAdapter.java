/*
 * Supplies one ClassifyFragment per entry of the activity's classifyList, titled with the entry's
 * classifyName and created for its classifyId and the activity's gameId. Count and titles read the
 * live list, so they follow any change made before the pager asks for them.
 */
package com.tencent.gamebible.channel.classify;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import unnamed.ClassifyFragment;

class ChannelClassifyPagerAdapter extends FragmentStatePagerAdapter {

	final ChannelClassifyActivity activity;
	
	SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();
	
	ChannelClassifyPagerAdapter(ChannelClassifyActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}
	
	@Override
	public Fragment getItem(int position) {
		// Fragments are cached by position, so repeated requests for a position return the same
		// instance for this adapter's lifetime.
		if (fragmentCache.get(position) == null) {
			Fragment fragment = ClassifyFragment.newInstance(activity.classifyList.get(position).classifyId, activity.gameId);
			fragmentCache.put(position, fragment);
			return fragment;
		}
		else {
			return fragmentCache.get(position);
		}
	}

	@Override
	public int getCount() {
		return activity.classifyList.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return activity.classifyList.get(position).classifyName;
	}

}
