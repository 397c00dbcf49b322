/*
 * Page-change listener registered on ChannelClassifyActivity's pager; all three callbacks have
 * empty bodies, so scrolling or selecting a page does nothing beyond the pager's own behavior.
 */
package com.tencent.gamebible.channel.classify;

import android.support.v4.view.ViewPager;

class ChannelClassifyPageListener implements ViewPager.OnPageChangeListener {
	
	final ChannelClassifyActivity activity;
	
	ChannelClassifyPageListener(ChannelClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int value) {
		
	}

	@Override
	public void onPageScrollStateChanged(int value) {
		
	}

}
