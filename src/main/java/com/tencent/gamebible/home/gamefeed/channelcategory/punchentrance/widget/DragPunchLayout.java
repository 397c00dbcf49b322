/*
 * A RelativeLayout whose first child can be pulled straight down from its laid-out rest position,
 * with DragHelper handling capture and settling. dispatchTouchEvent decides whether the parent may
 * intercept, onInterceptTouchEvent and onTouchEvent feed DragHelper, and DragCallback clamps the
 * position, forwards offsets to a DragOffsetListener and decides on release. A release past the
 * trigger distance runs a settle animation to the maximum distance, then a short shake, then
 * collectListeners, chained through ViewOffsetUpdateListener, RepeatAnimatorListener,
 * LayoutOffsetUpdateListener and DragEndAnimatorListener. The flags dragable and released gate
 * dragging, and resetPosition restores both.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.DragHelper;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.PunchRecyclerLayoutMananger;

public class DragPunchLayout extends RelativeLayout {

    /**
     * Furthest the child may sit below its rest top, in pixels; the clamp and the settle animation
     * both use it.
     */
    private static final int MAX_DRAG_DISTANCE = DisplayUtils.dpToPx(230.0F);

    /**
     * A release at or under this distance below rest slides the child back instead of locking it
     * open.
     */
    private static final int TRIGGER_DISTANCE = DisplayUtils.dpToPx(60.0F);

    /**
     * Rest position of dragView, captured in onLayout and used as the zero point for every clamp
     * and release decision.
     */
    private int initialX;
    private int initialY;

    private int touchSlop = 5;

    private float touchX = 0;
    private float downX = 0;
    private float downY = 0;

    /**
     * False until setDragable(true) or resetPosition, so a fresh layout ignores drags, and the
     * clamp keeps the child where it is.
     */
    private boolean dragable = false;

    /**
     * Set once a release locks the child open, so a second release in that range does not start
     * another settle animation.
     */
    private boolean released = false;

    private PunchRecyclerLayoutMananger layoutManager;

    private final DragHelper dragHelper;
    private final GestureDetectorCompat gestureDetector;

    View dragView;

    DragOffsetListener dragOffsetListener;

    public DragPunchLayout(Context context) {
        this(context, null);
    }


    public DragPunchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPunchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gestureDetector = new GestureDetectorCompat(context, new ScrollGestureListener());
        gestureDetector.setIsLongpressEnabled(false);

        dragHelper = DragHelper.create(this, 10f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(4);
        // Replaces the default of 5 with the platform's scaled slop for this display.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private ValueAnimator settleAnimator;

    ValueAnimator shakeAnimator;

    /**
     * Moves dragView down 30 px and back over two 100 ms passes (one reverse repeat), applied as
     * deltas by LayoutOffsetUpdateListener; DragEndAnimatorListener fires when it ends. dragView
     * must already be set, hence the call from onFinishInflate.
     */
    private void initShakeAnimator() {
        shakeAnimator = ValueAnimator.ofInt(0, 30);
        shakeAnimator.setDuration(100);
        shakeAnimator.addUpdateListener(new LayoutOffsetUpdateListener(this));
        shakeAnimator.setTarget(dragView);
        shakeAnimator.setRepeatCount(1);
        shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shakeAnimator.addListener(new DragEndAnimatorListener(this));
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    /**
     * Slides the child back to the recorded rest position and re-enables dragging, clearing the
     * lock set on release.
     */
    public void resetPosition() {
        if (dragHelper.smoothSlideViewTo(dragView, initialX, initialY)) {
            ViewCompat.postInvalidateOnAnimation(DragPunchLayout.this);
        }
        dragable = true;
        released = false;
    }

    /**
     * 计算dragHelper关联view的位移
     */
    @Override
    public void computeScroll() {
        // Each frame advances DragHelper's settle and posts another frame while it still moves;
        // without this, smoothSlideViewTo would not animate.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(DragPunchLayout.this);
        }
    }

    /**
     * 在inflate结束后获取第一个孩子
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before initShakeAnimator, which targets this view.
        dragView = getChildAt(0);
        initShakeAnimator();
    }

    /**
     * 布局变化时记录初始位置
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The rest position is recorded on layouts that change bounds. A layout while the view is
        // pulled off its rest position is skipped so the view does not snap back; at rest the
        // children are laid out again. Every clamp and release decision compares against it.
        if (changed || dragView.getTop() == initialY) {
            super.onLayout(changed, left, top, right, bottom);
            initialX = (int) dragView.getX();
            initialY = (int) dragView.getY();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records the touch position on every event and the down point on ACTION_DOWN, so later
        // moves are measured against it.
        touchX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // A mostly vertical move, or any move while the child is off its rest top, keeps
                // the parent from intercepting. A mostly horizontal move at rest lets the parent
                // take the gesture, e.g. dx 20, dy 5 at rest.
                if (Math.abs(ev.getX() - downX) < Math.abs(ev.getY() - downY)) {
                    // 上下滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (dragView.getTop() != initialY) {
                        // 已被拖动时，不交给父布局处理
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True when the motion so far is more vertical than horizontal. On ACTION_DOWN the event
        // is the point just recorded in dispatchTouchEvent, so both differences are 0, result is
        // false and the method returns false at the check below.
        boolean result = Math.abs(ev.getX() - downX) < Math.abs(ev.getY() - downY);
        boolean captureResult = false;
        try {
            // Any exception from DragHelper leaves captureResult false, so the event is not
            // intercepted.
            captureResult = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // 只有上下滑动才进行拦截
            if (!result)
                return false;
            dragHelper.processTouchEvent(ev);
        }
        // Interception needs both DragHelper capturing and a mostly vertical move.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            result = captureResult && result;
        } else {
            result = captureResult && result;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Every event reaching this view goes to DragHelper. Returning true keeps the rest of
            // the gesture coming here, even when DragHelper throws.
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void setLayoutMananger(PunchRecyclerLayoutMananger layoutMananger) {
        this.layoutManager = layoutMananger;
    }

    public void setDragOffsetListener(DragOffsetListener dragOffsetListener) {
        this.dragOffsetListener = dragOffsetListener;
    }

    /**
     * DragHelper callback that lets only dragView move, only vertically and only downward from
     * rest, and turns release into slide-back or lock-open.
     */
    class DragCallback extends DragHelper.DragHelperCallback {

        final DragPunchLayout outer = DragPunchLayout.this;

        @Override
        public void onViewDragStateChanged() {
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == dragView;
        }

        @Override
        public int clampViewPositionVertical(View child, final int top, int dy) {
            // While dragging is off or after a lock-open release, the child stays at its current
            // top. Otherwise the top is held within initialY to initialY + MAX_DRAG_DISTANCE.
            // Example with initialY 100 and a max of 690: a proposed top of 50 gives 100, 300
            // stays 300 and 900 gives 790.
            int result = top;
            if (!dragable || released) {
                result = child.getTop();
            } else {
                if (initialY >= top) {
                    result = initialY;
                } else if (top - initialY >= MAX_DRAG_DISTANCE) {
                    result = initialY + MAX_DRAG_DISTANCE;
                } else {
                    result = top;
                }
            }
            return result;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Horizontal movement is locked by always returning the current left.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        @Override
        public int getViewDragRange(View child) {
            return 600;
        }

        @Override
        public int getInitialTop() {
            // Gives DragHelper the recorded rest top as its reference.
            return initialY;
        }

        @Override
        public void dispatchDragOffset(int offset, int distance, int maxDistance) {
            // Offsets are forwarded only when a listener is set; none is required.
            if (dragOffsetListener != null) {
                dragOffsetListener.onDragOffset(offset, distance, maxDistance);
            }
        }

        @Override
        public void dispatchDragScroll(int offset, int distance, int maxDistance) {
            if (dragOffsetListener != null) {
                dragOffsetListener.onDragScroll(offset, distance, maxDistance);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (dragOffsetListener != null) dragOffsetListener.onDragRelease();
            if (releasedChild.getTop() - initialY <= TRIGGER_DISTANCE) {
                if (dragHelper.smoothSlideViewTo(releasedChild, initialX, initialY)) {
                    ViewCompat.postInvalidateOnAnimation(DragPunchLayout.this);
                }
            } else if (releasedChild.getTop() - initialY <= MAX_DRAG_DISTANCE) {
                if (!released) {
                    released = true;
                    if (layoutManager != null) layoutManager.setScrollEnabled(false);
                    int distance = releasedChild.getTop() - initialY;
                    // Animates only the remaining gap so the child ends exactly MAX_DRAG_DISTANCE
                    // below rest. Example: with a max of 690 and a release 400 below rest, the
                    // animator runs 0 to 290.
                    settleAnimator = ValueAnimator.ofInt(0, MAX_DRAG_DISTANCE - distance);
                    settleAnimator.setDuration(300);
                    settleAnimator.addUpdateListener(new ViewOffsetUpdateListener(this, releasedChild));
                    settleAnimator.setTarget(releasedChild);
                    settleAnimator.start();
                    // Added after start, which still works because the end callback comes later;
                    // the settle end starts the shake, whose end calls collectListeners.
                    settleAnimator.addListener(new RepeatAnimatorListener(this));
                    // Freezes the clamp so the locked child cannot be dragged until resetPosition.
                    dragable = false;
                }
            } else {
                dragable = false;
                if (layoutManager != null) layoutManager.setScrollEnabled(false);
                if (dragOffsetListener != null) {
                    dragOffsetListener.collectListeners();
                }
            }
        }
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Reports a scroll when the combined movement of one step exceeds the touch slop.
            // Example: dx 3 and dy 6 with a slop of 8 give 9, which counts.
            return Math.abs(distanceY) + Math.abs(distanceX) > touchSlop;
        }
    }

    /**
     * Receiver for drag progress, release and the end of the lock-open sequence; the layout calls
     * it only when one is set.
     */
    public interface DragOffsetListener {
        void onDragOffset(int current, int distance, int maxDistance);

        void onDragScroll(int current, int distance, int maxDistance);

        void onDragRelease();

        void collectListeners();
    }
}
