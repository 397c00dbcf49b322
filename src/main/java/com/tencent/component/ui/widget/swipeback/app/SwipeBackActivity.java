package com.tencent.component.ui.widget.swipeback.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tencent.component.ui.widget.swipeback.SwipeBackLayout;

/**
 * An activity whose content can be swiped from the left edge to finish it.
 */
public class SwipeBackActivity extends FragmentActivity {

	private SwipeBackLayout swipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackLayout = new SwipeBackLayout(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackLayout.attachToActivity(this);
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}

	public void setSwipeBackEnable(boolean enable) {
		swipeBackLayout.setEnableGesture(enable);
	}
}
