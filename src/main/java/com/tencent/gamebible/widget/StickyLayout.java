/*
 * A vertical layout of exactly two children, in which the head scrolls out of view by changing the
 * layout's own scrollY between minScroll and maxScrollLength (head height minus headHeight). The
 * bottom child is sized to fill the rest of the space. onInterceptTouchEvent decides through
 * shouldStartDrag whether a vertical drag belongs to the layout, and onTouchEvent then scrolls by
 * the finger's movement. At an edge it gives the gesture back to the children by sending a copy of
 * the event as ACTION_DOWN, kept as pendingEvent until a delayed PendingEventClearer runs. Lifting
 * the finger starts a fling on the OverScroller, which computeScroll advances through scrollTo;
 * scrollTo clamps the position, notifies the ScrollListener and recomputes atBottom, which both
 * drag decisions read.
 */
package com.tencent.gamebible.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Layout with a collapsible head view (first child) and a bottom view (second child)
 * that fills the remaining height.
 */
public class StickyLayout extends LinearLayout {
    private static final String TAG = StickyLayout.class.getSimpleName();
    private View headView;
    private View bottomView;

    private int maxScrollLength; // headView.getHeight() - headHeight, this value is cached in onLayout
    /**
     * Lower clamp applied in scrollTo; init sets it to 0, and subclasses can raise it.
     */
    protected int minScroll;
    private int activePointerId;    // pointer used for computing the fling velocity

    private float touchDownY; // initial y for the first finger
    private float lastY, downX;    // last moves
    protected boolean atBottom = false;
    /**
     * Reset on each ACTION_DOWN in onInterceptTouchEvent; once horizontalMoved is set,
     * verticalDrag stays false for that gesture, so shouldStartDrag refuses.
     */
    protected boolean verticalDrag, horizontalMoved;
    /**
     * Makes flingEdgeListener fire at most once between finger releases; ACTION_UP in onTouchEvent
     * resets it.
     */
    private boolean edgeReached;
    private VelocityTracker velocityTracker; // tracker used for fling gesture
    protected OverScroller scroller; // for compute scroll
    private int overflingDistance;  // The maximum distance a View can be overfling
    private int minFlingVelocity, maxFlingVelocity; // min and max fling velocity
    private int touchSlop;
    /**
     * Part of the head that stays visible when fully collapsed: it is subtracted from the head's
     * height for maxScrollLength and from the bottom view's height in onMeasure.
     */
    private int headHeight;
    /**
     * True while this layout owns the drag; it also disables the ACTION_DOWN re-dispatch in
     * dispatchTouchEvent.
     */
    private boolean dragging = false;
    private boolean enabled = true;
    /**
     * Limits dispatchTouchEvent to one re-dispatched ACTION_DOWN per gesture.
     */
    private boolean dispatchedDown = false;
    /**
     * Limits onTouchEvent to one hand-off to the children per drag; it is cleared whenever a drag
     * starts.
     */
    private boolean edgeTriggered = false;
    private boolean nestedEnabled = true;
    /**
     * Main-looper handler, so the delayed PendingEventClearer runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ScrollListener scrollListener; // listener for scroll
    private ContentReadyListener contentReadyListener; // decides whether the content is ready for scroll
    private FlingEdgeListener flingEdgeListener; // listener for fling edge

    /**
     * The ACTION_DOWN copy sent to the children at an edge hand-off. While it is non-null, the
     * next intercepted ACTION_UP is consumed. It is cleared there, or after 200 ms.
     */
    MotionEvent pendingEvent;

    /**
     * Listener used to feed scroll progress
     */
    public interface ScrollListener {
        /**
         * Feed the scroll progress
         *
         * @param layout   StickyLayout
         * @param fraction progress, ranges from 0 to 1, fraction = scrollY / maxScrollLength
         * @param scrollY  current top position of layout
         */
        void onScrolled(StickyLayout layout, float fraction, int scrollY);
    }

    /**
     * Listener used to decide whether the content is ready for scroll
     */
    public interface ContentReadyListener {
        /**
         * @return ready or not
         */
        boolean isContentReady();
    }

    /**
     * Listener notified when the fling hits the edge
     */
    public interface FlingEdgeListener {
        /**
         * fling触边
         * @param layout sticky layout
         * @param velocity fling速度
         */
        void onFlingEdge(StickyLayout layout, float velocity);
    }

    @SuppressLint("Recycle")
    public StickyLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        setOrientation(LinearLayout.VERTICAL);
        setOverScrollMode(OVER_SCROLL_NEVER);
        scroller = new OverScroller(getContext());
        velocityTracker = VelocityTracker.obtain();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        overflingDistance = viewConfiguration.getScaledOverflingDistance();
        minScroll = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly two children are required, because onMeasure and onLayout dereference both
        // headView and bottomView.
        if (getChildCount() != 2) {
            throw new RuntimeException("StickyLayout must have 2 child view!");
        }
        headView = getChildAt(0); // head view
        bottomView = getChildAt(1); // bottom view
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 强制bottomView占满剩余位置
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Example: if the layout measures 1000 tall and headHeight is 120, the bottom view is
        // measured at exactly 880, which fills the screen once the head has collapsed to 120.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - headHeight, MeasureSpec.EXACTLY);
        bottomView.measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: a head 400 tall with headHeight 120 gives maxScrollLength 280. The value is
        // recomputed on every layout, so a change in the head's height applies after the next
        // pass.
        maxScrollLength = headView.getHeight() - headHeight;
    }

    /**
     * Set whether this layout handles touches
     */
    public void setIsEnable(boolean isEnable) {
        this.enabled = isEnable;
    }

    //****************************** scroll logic starts here ******************************************

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to the range [minScroll, maxScrollLength]. With max 280, a request for 350
        // becomes 280 and a request for -20 becomes 0.
        if (y < minScroll) {
            y = minScroll;
        }

        if (y > maxScrollLength) {
            y = maxScrollLength;
        }

        // The listener fires only on a real change. For example, y 140 with max 280 reports
        // fraction 0.5.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
            if (scrollListener != null) {
                float fraction = (float) y / (float) maxScrollLength;
                scrollListener.onScrolled(this, fraction, y);
            }
        }
        // Recomputed even when nothing moved, so a changed maxScrollLength shows up on the next
        // scrollTo call.
        atBottom = getScrollY() == maxScrollLength;
    }

    public int getMaxScrollLength() {
        return maxScrollLength;
    }

    /**
     * Updates maxScrollLength at once instead of waiting for onLayout. headView must already be
     * set by onFinishInflate. The bottom view's height follows on the next measure pass.
     */
    public void setHeadHeightReversedMaxScrollLength(int headHeight) {
        this.headHeight = headHeight;
        maxScrollLength = headView.getHeight() - this.headHeight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While not dragging, this tracks where the gesture started. After the finger moves down
        // past the touch slop while the layout is at its bottom and the content is ready, a copy
        // of the event is sent through this same method as ACTION_DOWN.
        if (enabled && nestedEnabled && !dragging) {
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = y;
                    dispatchedDown = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float diff = y - touchDownY;
                    if (Math.abs(diff) > touchSlop && atBottom && isContentReady() && diff > 0 && !dispatchedDown) {
                        // The recursive call resets touchDownY and sets dispatchedDown to false
                        // through the ACTION_DOWN case, so dispatchedDown must be set to true
                        // after the call returns.
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        down.setSource(10000);
                        dispatchTouchEvent(down);
                        down.recycle();
                        dispatchedDown = true;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * if y moves are greater than touch slop, we check if we should start drag, if so, begin consuming touches
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled) {
            // can not intercept if not enabled
            return super.onInterceptTouchEvent(event);
        }
        // getActionMasked, unlike getAction in dispatchTouchEvent, strips the pointer index bits.
        final int action = event.getActionMasked();
        final float y = event.getY();
        final float x = event.getX();
        ensureVelocityTracker();
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                horizontalMoved = false;
                verticalDrag = false;
                lastY = y;
                downX = x;
                activePointerId = event.getPointerId(0);
                ensureVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                final VelocityTracker vt = velocityTracker;
                vt.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) vt.getYVelocity();
                // A hand-off is still pending. Intercepting the up means the children receive
                // ACTION_CANCEL in place of it.
                if (pendingEvent != null) {
                    pendingEvent = null;
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float dy = y - lastY; // 滑动的距离
                float dx = x - downX;
                // A gesture is marked horizontal once dx passes twice the slop and is at least dy
                // minus 10, provided no vertical drag has started. For example, slop 8, dx 20 and
                // dy 5 mark it horizontal.
                if (Math.abs(dx) > touchSlop * 2 && Math.abs(dx) >= dy - 10 && !verticalDrag) {
                    horizontalMoved = true;
                }

                // lastY is not updated on MOVE here, so dy is measured from the point where the
                // finger went down.
                if (Math.abs(dy) > touchSlop) { // 已经达到滑动的距离
                    if (!horizontalMoved) {
                        verticalDrag = true;
                    }

                    // Returning true takes the rest of the gesture away from the children; setting
                    // dragging also stops dispatchTouchEvent from re-dispatching.
                    if (shouldStartDrag(dy)) {
                        dragging = true;
                        edgeTriggered = false;
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * While dragging vertically, we should start dragging if
     * 1. we are not at bottom, and we are not at top edge
     * 2. we are not at bottom and we are moving up
     * 3. we are at bottom, the content is ready and we are moving down
     */
    protected boolean shouldStartDrag(float dy) {
        // Even when the position allows a drag, the result is verticalDrag, so a gesture already
        // marked horizontal never starts one. Example: not at the bottom and scrollY 100 makes the
        // first clause true.
        if ((!atBottom && !isAtTopEdge()) || (!atBottom && dy < 0) || (atBottom && isContentReady() && dy > 0)) {
            return verticalDrag;
        }
        return false;
    }

    /**
     * Whether the gesture should be passed on to the children
     */
    protected boolean shouldDispatchFling(float dy) {
        // True when the head is fully shown and the finger moves down, or when the head is fully
        // collapsed and the finger moves up. In both cases this layout cannot scroll any further
        // that way.
        return ((!atBottom && isAtTopEdge()) && dy > 0) || (atBottom && dy < 0);
    }

    public void animateToTop() {
        if (!isAtTop()) {
            // Runs the scroll back to 0 over 500 ms. The posted invalidate makes computeScroll
            // apply each step through scrollTo.
            int dy = 0 - getScrollY();
            scroller.startScroll(0, getScrollY(), 0, dy, 500);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    public void animateToBottom() {
        if (!isAtBottom()) {
            // Example: at scrollY 100 with max 280, dy is 180.
            int dy = maxScrollLength - getScrollY();
            scroller.startScroll(0, getScrollY(), 0, dy, 500);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    private int savedScrollY;

    /**
     * Scrolls back to the top, remembering where it was for restoreScroll.
     */
    public void resetScroll() {
        // Each call overwrites the saved value. restoreScroll goes through scrollTo, so if
        // maxScrollLength has since shrunk, the restored value is clamped.
        savedScrollY = getScrollY();
        scrollTo(0, 0);
    }

    public void restoreScroll() {
        scrollTo(0, savedScrollY);
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    public boolean isAtBottom() {
        return getScrollY() == maxScrollLength;
    }

    public boolean isContentReady() {
        // Without a listener, the content always counts as ready.
        return (contentReadyListener != null ? contentReadyListener.isContentReady() : true);
    }

    /**
     * make sure velocity tracker is not null
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }

        ensureVelocityTracker();
        // The copy is fed to the velocity tracker after the switch and then recycled.
        final MotionEvent vtev = MotionEvent.obtain(event);
        final float y = vtev.getY();
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling or animation at its current position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = y;
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                float detaY = y - lastY; // current drag delta
                // A drag can also start here, when the events arrived without being intercepted
                // first.
                if (!dragging && Math.abs(detaY) > touchSlop) {
                    dragging = true;
                    edgeTriggered = false;
                }
                if (dragging) {
                    // Moving the finger down scrolls toward the top. For example, from lastY 300
                    // to y 320, detaY is 20, so scrollBy(0, -20), and the result is clamped
                    // through scrollTo.
                    scrollBy(0, (int) -detaY);
                    lastY = y;
                    // At an edge, the layout drops the drag and sends a copy of the event as
                    // ACTION_DOWN, so a child can take over the rest of the gesture. pendingEvent
                    // lets the final ACTION_UP be intercepted, and the clearer drops it after 200
                    // ms.
                    if (shouldDispatchFling(detaY) && nestedEnabled && !edgeTriggered) {
                        dragging = false;
                        MotionEvent down = MotionEvent.obtain(event);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        down.setSource(10000);
                        pendingEvent = down;
                        dispatchTouchEvent(down);
                        edgeTriggered = true;
                        // 在一段时间后，清除pending event
                        handler.postDelayed(new PendingEventClearer(this), 200);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                edgeReached = false;
                final VelocityTracker vt = velocityTracker;
                // Velocity in pixels per second, capped at maxFlingVelocity. It is negated because
                // a finger moving up, which is negative velocity, should increase scrollY.
                vt.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) vt.getYVelocity(activePointerId);
                if (Math.abs(initialVelocity) > minFlingVelocity) {
                    fling(-initialVelocity);
                }
                // Subclass hook, called on every up whether or not a fling was started.
                onFlingEnd();
                activePointerId = -1;
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // Always consuming the event keeps the rest of the gesture coming here, even before a drag
        // starts.
        return true;
    }

    protected void onFlingEnd() {

    }

    public void fling(int velocityY) {
        // The fling range runs up to twice maxScrollLength. Positions past the maximum are clamped
        // in computeScroll; the overshoot is what reports the fling edge.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollLength * 2);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // scrollTo runs first, so oldY holds the clamped value. Example: with currY 350 and
            // max 280, oldY is 280 and deltaY is 70, so overScrollBy runs.
            scrollTo(0, scroller.getCurrY());
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, maxScrollLength, 0, overflingDistance, false);
                onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            }

            // Keeps invalidating so computeScroll is called again until the scroller finishes.
            if (awakenScrollBars()) {
                // We reach here if scroll bars are enabled
                // nothing to do
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                } else {
                    postInvalidate();
                }
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY,
                                   int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // 触顶时，记录fling速度
        if (!edgeReached && deltaY > 0) {
            float velocity = scroller.getCurrVelocity();
            if (flingEdgeListener != null) {
                flingEdgeListener.onFlingEdge(this, velocity);
            }
            edgeReached = true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public boolean isAtTopEdge() {
        // Same test as isAtTop; drag and hand-off decisions use this one.
        return getScrollY() == 0;
    }

    public void setOnFlingEdgeListener(FlingEdgeListener flingEdgeListener) {
        this.flingEdgeListener = flingEdgeListener;
    }

    public void setOnScrollListener(ScrollListener sl) {
        this.scrollListener = sl;
    }

    /**
     * The listener is asked on every touch decision; setting it to null brings back the default of
     * always ready.
     */
    public void setOnContentReadyForScrollListener(ContentReadyListener contentReadyForScrollListener) {
        this.contentReadyListener = contentReadyForScrollListener;
    }
}
