/*
 * ViewPager whose swiping can be switched off with setNoScroll. While it is off, the pager neither
 * intercepts nor consumes touches, but setCurrentItem still changes pages from code.
 */
package com.tencent.gamebible.search.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPage extends ViewPager {
	
	/**
	 * False by default, so the pager swipes like a plain ViewPager until this flag is set.
	 */
	private boolean noScroll = false;
	
	public NoScrollViewPage(Context context) {
		super(context);
	}

	public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
	}
	
	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the drag to other handlers. The intercept override also returns
		// false, so child views still receive their touches.
		if (noScroll)
			return false;
		else
			return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (noScroll)
			return false;
		else
			return super.onInterceptTouchEvent(event);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
	
}
