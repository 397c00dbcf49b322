/*
 * Runnable whose run calls refresh on the SlideViewController given at construction.
 */
package com.tencent.component.ui.widget;

class DelayedRefreshTask implements Runnable {
	final SlideView.SlideViewController slideView;

	DelayedRefreshTask(SlideView.SlideViewController slideView) {
		this.slideView = slideView;
	}

	@Override
	public void run() {
		slideView.refresh();
	}
}
