/*
 * Keeps the SlideView's dot indicator in step with paging; only page selection is handled,
 * redrawing the dots for the new position against the controller's current count.
 */
package com.tencent.component.ui.widget;

import android.support.v4.view.ViewPager;

class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
	final SlideView slideView;

	/**
	 * Slide page listener
	 */
	SlidePageChangeListener(SlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		int count = slideView.controller.getCount();
		slideView.indicator.setDots(pos, count);
	}
}
