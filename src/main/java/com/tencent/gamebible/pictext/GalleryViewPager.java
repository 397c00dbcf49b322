/*
 * A ViewPager whose touch handling catches IllegalArgumentException thrown by the base class. It
 * prints the stack trace and reports the event as neither handled nor intercepted, instead of
 * letting the exception escape.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Returning false after a caught exception means this event is treated as not consumed.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Returning false lets the event continue to child views instead of being taken by the
		// pager.
		return false;
	}
}
