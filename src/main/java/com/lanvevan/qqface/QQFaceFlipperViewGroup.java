package com.lanvevan.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * This layout implements the horizontal scrolling for a series of screens
 */
class QQFaceFlipperViewGroup extends ViewGroup {

	/**
	 * Callback interface that is notified when the currently selected screen
	 * of the flipper has changed
	 *
	 */
	public static interface OnPageChangeListener {

		public void onPageChanged(int page);

	}

	private Scroller scroller;
	private int currentPage;
	private float lastTouchX;
	private int touchSlop;

	private OnPageChangeListener pageChangeListener;
	private boolean pageChangePending;

	/**
	 * Cubic ease-out f(t) = (t - 1)^3 + 1: f(0) = 0, f(0.5) = 0.875, f(1) = 1, so the scroll
	 * starts fast and slows at the end.
	 */
	private static class ScrollInterpolator implements Interpolator {


		public ScrollInterpolator() {
		}

		@Override
		public float getInterpolation(float input) {
			// 三次缓出曲线
			float t = input - 1.0f;
			return t * (t * t) + 1.0f;
		}
	}

	private int getPaddingLeftPx(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_flipper_viewgroup_padding_left);
	}

	private int getPaddingTopPx(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_flipper_viewgroup_padding_top);
	}

	private int getPaddingRightPx(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_flipper_viewgroup_padding_right);
	}

	private int getPaddingBottomPx(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_flipper_viewgroup_padding_bottom);
	}

	/**
	 * Constructor
	 */
	public QQFaceFlipperViewGroup(Context context) {
		super(context);
		initScroller();
	}

	/**
	 * Constructor
	 */
	public QQFaceFlipperViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}

	/**
	 * Constructor
	 */
	public QQFaceFlipperViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScroller();
	}

	/**
	 * Sets the listener that is notified when the current page of the flipper
	 * changes.
	 *
	 * @param l the listener
	 */
	public void setOnPageChangeListener(OnPageChangeListener l) {
		pageChangeListener = l;
	}


	/**
	 * Initializes the scroller and associated data
	 */
	private void initScroller() {

		// Padding comes from dimension resources and overrides any padding given in a layout.
		setPadding(getPaddingLeftPx(),getPaddingTopPx(),getPaddingRightPx(),getPaddingBottomPx());

		scroller = new Scroller(getContext(),new ScrollInterpolator());
		currentPage = 0;
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();



	}

	/**
	 * Children are placed edge to edge from x = 0, so page i starts at the sum of the widths
	 * before it. Paging by getWidth() relies on each child being as wide as this view.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = 0;
		int y = getPaddingTopPx();

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(x, y, x + childWidth, y
						+ child.getMeasuredHeight());
				x += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);

		// Measure the all of the children
		for (int i = 0; i < getChildCount(); i++) {
			// Children get this view's own specs, so each page is full width.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}

		// Update the scroll position
		scrollTo(currentPage * width, 0);
	}


	private boolean dragging = false;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		/*
		 * This method JUST determines whether we want to intercept the motion.
		 * If we return true, onTouchEvent will be called and we do the actual
		 * scrolling there.
		 */
		if (getChildCount() == 1) {
			return super.onInterceptTouchEvent(event);
		}
		final int action = event.getAction();

		// Once a drag has started, later moves are taken without checking the slop again.
		if ((action == MotionEvent.ACTION_MOVE) && dragging) {
			return true;
		}

		final float x = event.getX();

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			/*
			 * Locally do absolute value. lastTouchX is set to the x value of
			 * the down event.
			 */
			final int xDiff = (int) Math.abs(lastTouchX - x);
			if (xDiff > touchSlop) {
				dragging = true;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			// Remember location of down touch
			lastTouchX = x;
			// A touch while a scroll is still running is intercepted at once, so the finger
			// catches the moving page.
			dragging = !scroller.isFinished();
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
		}

		/*
		 * The only time we want to intercept motion events is if we are in the
		 * drag mode.
		 */
		return dragging;
	}

	private VelocityTracker velocityTracker;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getChildCount() == 1) {
			return super.onTouchEvent(event);
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		final int action = event.getAction();
		final float x = event.getX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:

			//
			// If being flinged and user touches, stop the fling. isFinished
			// will be false if being flinged.
			//
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			// Remember where the motion event started
			lastTouchX = x;

			break;

		case MotionEvent.ACTION_MOVE:

			//
			// Scroll to follow the motion event
			//
			final int deltaX = (int) (lastTouchX - x);
			lastTouchX = x;
			scrollBy(deltaX, 0);

			break;

		case MotionEvent.ACTION_UP:

			//
			// If the user flings the scroll layout, scroll to the appropriate
			// screen. Otherwise, scrolls to the nearest screen.
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();

			boolean isSnap = false;
			if (Math.abs(velocityX) > 800) {
				if (velocityX > 0 && currentPage > 0) {
					scrollToPage(currentPage - 1);
					isSnap = true;
				}
				if (velocityX < 0 && currentPage < (getChildCount() - 1)) {
					scrollToPage(currentPage + 1);
					isSnap = true;
				}
			}

			if (isSnap == false) {
				int curScrollX = getScrollX();
				// Nearest page; e.g. width 1000, scrollX 1600 gives (1600 + 500) / 1000 = 2.
				int curScreen = (curScrollX + (getWidth() / 2)) / getWidth();
				scrollToPage(curScreen);
			}

			// The tracker is released when a gesture ends with UP.
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}

			dragging = false;
			break;

		case MotionEvent.ACTION_CANCEL:
			scrollToPage((getScrollX() + (getWidth() / 2)) / getWidth());
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			dragging = false;
			break;
		}

		return true;
	}

	private void scrollToPage(int whichScreen) {
		if (whichScreen < 0) {
			whichScreen = 0;
		} else if (whichScreen >= getChildCount()) {
			whichScreen = getChildCount() - 1;
		}

		// Already aligned: no animation; the page change, if any, is reported at once.
		if (getScrollX() == (whichScreen * getWidth())) {
			if (currentPage != whichScreen) {
				currentPage = whichScreen;
				if (pageChangeListener != null) {
					pageChangeListener.onPageChanged(currentPage);
				}
			}
			return;
		}

		final int delta = whichScreen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0
				);

		if (currentPage != whichScreen) {
			// The listener is told only when the animation ends, in computeScroll.
			pageChangePending = true;
		}

		// currentPage is set before the animation runs, so a remeasure during it jumps straight to
		// the target page.
		currentPage = whichScreen;

		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Keeps frames coming until the scroller finishes; only then is a pending page change
			// reported.
			postInvalidate();
		} else if (pageChangePending) {
			pageChangePending = false;
			if (pageChangeListener != null) {
				pageChangeListener.onPageChanged(currentPage);
			}
		}
	}

}
