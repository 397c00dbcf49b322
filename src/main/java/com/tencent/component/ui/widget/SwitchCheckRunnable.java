/*
 * Sets a SwitchButton's checked state from a Runnable, first raising its skipAnimation flag and
 * invalidating it before calling setChecked.
 */
package com.tencent.component.ui.widget;

class SwitchCheckRunnable implements Runnable {
	final SwitchButton switchButton;
	final boolean checked;

	SwitchCheckRunnable(SwitchButton switchButton, boolean checked) {
		this.switchButton = switchButton;
		this.checked = checked;
	}

	@Override
	public void run() {
		switchButton.skipAnimation = true;
		switchButton.invalidate();
		switchButton.setChecked(checked);
	}
}
