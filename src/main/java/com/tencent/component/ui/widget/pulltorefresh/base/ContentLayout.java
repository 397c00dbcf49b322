/*
 * Abstract FrameLayout for content that is also a PullToRefreshListener; subclasses must say how
 * updateContentView redraws it.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.PullToRefreshListener;

public abstract class ContentLayout extends FrameLayout implements PullToRefreshListener{

	public ContentLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 更新内容view
	 */
	public abstract void updateContentView();

}
