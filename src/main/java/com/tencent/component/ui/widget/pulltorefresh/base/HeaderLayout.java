/*
 * Abstract FrameLayout for the refresh header, which receives pull state changes as a
 * PullToRefreshStateListener.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.PullToRefreshStateListener;

public abstract class HeaderLayout extends FrameLayout implements PullToRefreshStateListener{

	public HeaderLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
