package com.tencent.component.ui.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content; dragging it from the left edge to the right past a threshold
 * finishes the activity. Listeners hear the edge touch, the drag state and the threshold.
 */
public class SwipeBackLayout extends FrameLayout {

	private static final float SCROLL_THRESHOLD = 0.3f;

	public interface SwipeListener {
		/** state is a ViewDragHelper state (0 idle, 1 dragging, 2 settling). */
		void onScrollStateChange(int state, float scrollPercent);

		void onEdgeTouch(int edgeFlag);

		void onScrollOverThreshold();
	}

	private final ViewDragHelper dragHelper;
	private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
	private Activity activity;
	private View content;
	private boolean enabled = true;
	private float scrollPercent;
	private boolean overThreshold;

	public SwipeBackLayout(Context context) {
		super(context);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}

	/** Moves the activity's content into this layout, which takes its place in the window. */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View child = decor.getChildAt(0);
		decor.removeView(child);
		addView(child);
		content = child;
		decor.addView(this);
	}

	public void setEnableGesture(boolean enable) {
		enabled = enable;
	}

	public void addSwipeListener(SwipeListener listener) {
		listeners.add(listener);
	}

	public void removeSwipeListener(SwipeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!enabled) {
			return false;
		}
		try {
			return dragHelper.shouldInterceptTouchEvent(event);
		} catch (ArrayIndexOutOfBoundsException e) {
			// a pointer the helper did not see go down
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enabled) {
			return false;
		}
		dragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View view, int pointerId) {
			boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
			if (edge) {
				overThreshold = false;
				for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
					l.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
				}
			}
			return edge && view == content;
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return 1;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.min(child.getWidth(), Math.max(left, 0));
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			scrollPercent = Math.abs((float) left / content.getWidth());
			invalidate();
			if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
				overThreshold = true;
				for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
					l.onScrollOverThreshold();
				}
			}
			if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
				activity.finish();
				activity.overridePendingTransition(0, 0);
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			int left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
			dragHelper.settleCapturedViewAt(left, 0);
			invalidate();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
				l.onScrollStateChange(state, scrollPercent);
			}
		}
	}
}
