/*
 * A horizontal pager: children are laid side by side, and a page is shown by scrolling to page
 * index times width. Touch moves drag the content directly; on release a fast fling moves one page
 * and otherwise the view snaps to the nearest page, animated by a Scroller with an ease-out curve.
 * currentPage changes when a scroll starts, but the listener hears of it only once the animation
 * ends in computeScroll. With a single child the paging touch handling is skipped.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.tencent.gamebible.R;

/**
 * A ViewGroup that behaves like a ViewFlipper. You can switch between the child
 * views using a fling or drag gesture.
 */

/* package */class QQFaceFlipperViewGroup extends ViewGroup {
    private int currentPage;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private boolean pageChanging;
    private boolean dragging = false;
    /**
     * During interception this stays at the down position, so the slop test measures total travel.
     */
    private float lastTouchX;
    private int touchSlop;
    private PageChangeListener pageListener;
    
    public static interface PageChangeListener {
        void onPageSelected(int index);
    }
    
    public QQFaceFlipperViewGroup(Context context) {
        super(context);
        initScroller();
    }
    
    public QQFaceFlipperViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }
    
    public QQFaceFlipperViewGroup(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    public void setOnPageChangedListener(PageChangeListener listener) {
        pageListener = listener;
    }

    private int getPaddingLeftPx() {
        return (int) getContext().getResources().getDimension(
                R.dimen.go);
    }

    private int getPaddingTopPx() {
        return (int) getContext().getResources().getDimension(
                R.dimen.gq);
    }

    private int getPaddingRightPx() {
        return (int) getContext().getResources().getDimension(
                R.dimen.gp);
    }

    private int getPaddingBottomPx() {
        return (int) getContext().getResources().getDimension(
                R.dimen.gn);
    }
    
    private void initScroller() {
    	// Padding comes from dimension resources and replaces any padding set from attributes.
    	setPadding(getPaddingLeftPx(), getPaddingTopPx(), getPaddingRightPx(), getPaddingBottomPx());
        scroller = new Scroller(getContext(), new EaseOutInterpolator());
        currentPage = 0;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int dx = 0;
        // Only the top padding offsets the children; each starts where the previous one ended,
        // from x = 0, and GONE children take no space.
        int top = getPaddingTopPx();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                int screenWidth = v.getMeasuredWidth();
                int vl = dx;
                int vt = top;
                int vr = vl + screenWidth;
                int vb = vt + v.getMeasuredHeight();
                v.layout(vl, vt, vr, vb);
                dx += screenWidth;
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are given the same width and height as the
        // scrollViewGroup
        final int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Children get this group's own specs, so each can fill a full page width.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Keeps the current page in view after a size change: page 2 at width 720 scrolls to 1440.
        scrollTo(currentPage * screenWidth, 0);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (getChildCount() == 1) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            // Once dragging, every further move is taken from the children.
            return true;
        }
        
        float x = motionEvent.getX();
        
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            lastTouchX = x;
            // A touch while the scroller is still moving is taken at once so it can stop the
            // animation.
            dragging = !scroller.isFinished();
            break;
        case MotionEvent.ACTION_MOVE:
            int xDiff = (int) Math.abs(lastTouchX - x);
            // Travel past the system touch slop starts a drag and takes the gesture from the
            // child.
            if (xDiff > touchSlop) {
                dragging = true;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            dragging = false;
            break;
        default:
            break;
        }
        return dragging;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 1) {
            return super.onTouchEvent(event);
        }
        
        if (velocityTracker == null) {
            /*
             * If velocityTracker is null, we create a new one and add the
             * current touch event
             */
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        
        int action = event.getAction();
        float x = event.getX();
        int parentWidth = getWidth();
        
        switch (action) {
        case MotionEvent.ACTION_DOWN: {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            lastTouchX = x;
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            int xDiff = (int) (lastTouchX - x);
            lastTouchX = x;
            // Moving the finger left gives a positive difference and scrolls toward later pages;
            // no bounds apply until release.
            scrollBy(xDiff, 0);
            break;
        }
        case MotionEvent.ACTION_UP: {
            
            VelocityTracker tracker = velocityTracker;
            
            tracker.computeCurrentVelocity(1000);
            int velocityX = (int) tracker.getXVelocity();
            boolean triggered = false;
            // A fling faster than 800 pixels per second moves one page: positive velocity, with
            // the finger moving right, goes back and negative goes forward, when such a page
            // exists.
            if (Math.abs(velocityX) > 800) {
                if (velocityX > 0 && currentPage > 0) {
                    scrollToPage(currentPage - 1);
                    triggered = true;
                }
                if (velocityX < 0 && currentPage < getChildCount() - 1) {
                    scrollToPage(currentPage + 1);
                    triggered = true;
                }
            }
            if (!triggered) {
                // Otherwise the view snaps to the nearest page: width 720 and scrollX 1000 give
                // (1000 + 360) / 720 = 1, while scrollX 1100 gives 2.
                int rawPage = (getScrollX() + parentWidth / 2) / parentWidth;
                scrollToPage(rawPage);
            }
            
            if (velocityTracker != null) {
                // The tracker is recycled at the end of each gesture and obtained again on the
                // next event.
                velocityTracker.recycle();
                velocityTracker = null;
            }
            dragging = false;
            break;
        }
        case MotionEvent.ACTION_CANCEL:
            scrollToPage((getScrollX() + parentWidth / 2) / parentWidth);
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            dragging = false;
            break;
        default:
            break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here.
        return true;
    }
    
    private void scrollToPage(int index) {
        int targetPage;
        if (index < 0) {
            targetPage = 0;
        } else if (index >= getChildCount()) {
            targetPage = getChildCount() - 1;
        } else {
            targetPage = index;
        }
        
        // If the view is already at the target, nothing starts; a page change fires at once.
        if (getScrollX() != targetPage * getWidth()) {
            int dX = targetPage * getWidth() - getScrollX();
            scroller.startScroll(getScrollX(), 0, dX, 0);
            if (currentPage != targetPage) {
                // The listener waits for computeScroll and is called only when the page actually
                // changes.
                pageChanging = true;
            }
            // Set before the animation runs, so a fling during it counts from the new page.
            currentPage = targetPage;
            // redraw
            invalidate();
        } else if (currentPage != targetPage) {
            currentPage = targetPage;
            if (pageListener != null) {
                pageListener.onPageSelected(currentPage);
            }
        }
    }
    
    @Override
    public void computeScroll() {
        // While the animation runs, each frame moves the view and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (pageChanging) {
            // Cleared first so each animation reports its page change only once.
            pageChanging = false;
            // scroll finished, fire the onPageSelected event
            if (pageListener != null) {
                pageListener.onPageSelected(currentPage);
            }
        }
    }
    
    private static class EaseOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            // Cubic ease-out (t - 1)^3 + 1 starts fast and slows down, with f(0) = 0, f(0.5) =
            // 0.875 and f(1) = 1.
            return ((t - 1) * 1.0f + 0.0f) * ((t - 1) * (t - 1)) + 1;
        }
    }
}
