/*
 * Forwards a click to onDebouncedClick only when more than 700 ms have passed since the last
 * forwarded click.
 */
package com.tencent.component.ui.widget;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

	private static final long MIN_CLICK_DELAY = 700;

	private long lastClickTime = 0;

	@Override
	public final void onClick(View v) {
		long time = System.currentTimeMillis();
		// A rejected click leaves lastClickTime unchanged.
		if (time - lastClickTime > MIN_CLICK_DELAY) {
			lastClickTime = time;
			onDebouncedClick(v);
		}
	}

	public abstract void onDebouncedClick(View v);
}
