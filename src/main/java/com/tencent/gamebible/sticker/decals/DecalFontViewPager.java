/*
 * A ViewPager that lets its parent take over a horizontal drag that runs off either end of its
 * pages. On touch-down it asks the parent not to intercept. A move of more than 5 pixels rightward
 * on the first page, or leftward on the last, lets the parent intercept again; that move returns
 * false without reaching the pager, and the edge checks are skipped until the next touch-down.
 * IllegalArgumentException from the pager's dispatch and touch handling, and any Exception from
 * its intercept, is printed and swallowed.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在首页右滑或末页左滑时把触摸事件交还给父视图
 *
 */
public class DecalFontViewPager extends ViewPager {
	private static final String TAG = DecalFontViewPager.class.getSimpleName();
    /**
     * Cleared once a gesture has been handed to the parent, so later moves in that gesture skip
     * the edge checks; reset on each ACTION_DOWN.
     */
    private boolean allowSwipe = true;
    /**
     * X of the ACTION_DOWN; each move is measured against this point, not against the previous
     * move.
     */
    private float lastTouchX;

    public DecalFontViewPager(Context context) {
        this(context, null);
    }

    public DecalFontViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean superResult = false;
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                allowSwipe = true;
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (allowSwipe) {
                    // Example: a touch-down at x=100 on page 0 and a move to x=106 gives +6, which
                    // is more than 5, so the parent may intercept and this event returns false.
                    if ((x - lastTouchX) > 5.0f && getCurrentItem() == 0) {
                        allowSwipe = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return superResult;
                    }
                    // The same check for the last page, for a leftward move of more than 5 pixels.
                    if ((x - lastTouchX) < -5.0f && getCurrentItem() == getAdapter().getCount() - 1) {
                        allowSwipe = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return superResult;
                    }
                }
                break;
        }
        try {
        	superResult = super.dispatchTouchEvent(ev);
		} catch (IllegalArgumentException exception) {
			exception.printStackTrace();
		}
        return superResult;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	boolean superResult = false;
    	try {
    		superResult = super.onInterceptTouchEvent(ev);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
        return superResult;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	boolean superResult = false;
    	try {
    		superResult = super.onTouchEvent(ev);
		} catch (IllegalArgumentException exception) {
			exception.printStackTrace();
		}
        return superResult;
    }

    /**
     * Walks the children from the top-most down and returns true as soon as a child under the
     * touch point can scroll by dx. Otherwise only a view checked with checkV true is asked
     * whether it can scroll horizontally against dx; a nested ViewPager answers through its own
     * canScrollHorizontally.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        boolean result = true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, (x + scrollX) - child.getLeft(), (y + scrollY) - child.getTop())) {
                    return result;
                }
            }
        }
        result = checkV ? (v instanceof ViewPager ? ((ViewPager) v).canScrollHorizontally(-dx) : ViewCompat.canScrollHorizontally(v, -dx))
                : false;
        return result;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
