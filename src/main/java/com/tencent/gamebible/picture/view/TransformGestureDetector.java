/*
 * Turns touch events on a TransformImageView into drag, pinch zoom, fling, spring back, tap,
 * double tap and long press. onTouchEvent runs a state machine in gestureState (0 idle, 1 drag, 2
 * pinch) and schedules delayed messages on GestureMessageHandler for single-tap confirmation and
 * long press; those messages read the same fields that onTouchEvent writes. mode decides what a
 * released drag does: a bounded translate followed by a fling (0), or an unbounded translate
 * followed by a spring back into bounds (1). Fling and spring back run as Runnables posted to the
 * view, and each new down cancels them.
 */
package com.tencent.gamebible.picture.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.tencent.component.ui.widget.image.TransformImageView;
import com.tencent.component.utils.AndroidVersion;

public class TransformGestureDetector {
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private static final int tapTimeout = ViewConfiguration.getTapTimeout();
    private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    /**
     * These are message codes for GestureMessageHandler. When TALK_DOUBLE_TAP fires, the
     * double-tap window has passed without a second down; TALK_LONG_PRESS triggers onLongPress.
     */
    private static final int TALK_SINGLE_TAP_UP = 1;
    private static final int TALK_LONG_PRESS = 2;
    private static final int TALK_DOUBLE_TAP = 3;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Slops are kept squared so they compare directly with squared distances without a square
     * root; for example, a 16 px touch slop becomes 256.
     */
    private int touchSlopSquared;
    private int doubleTapSlopSquared;
    private boolean isDown;

    private Scroller scroller;
    private FlingRunnable flingRunnable;
    private SpringBackRunnable springBackRunnable;
    private Interpolator interpolator;
    private VelocityTracker velocityTracker;

    private GestureMessageHandler handler;

    private FlingListener flingListener;
    private GestureListener gestureListener;
    private TapListener tapListener;

    /**
     * Set on down and cleared once the finger moves past the touch slop; if it is still true on
     * up, the gesture was a single tap.
     */
    private boolean singleTapPending;
    /** 是否在一个double tap中. */
    private boolean isDoubleTap;
    /** 是否已被消费. */
    private boolean consumed;
    /** Tap的候选移动. */
    private boolean isTapCandidate;
    /** 0: 空闲, 1: 拖动, 2: 双指缩放. */
    int gestureState = 0;
    /**
     * In mode 0 a drag uses translate and flings on release; in mode 1 it uses translateUnbounded
     * and springs back. The mode is set only through the two-argument constructor.
     */
    private int mode = 0;
    private float lastX;
    private float lastY;
    /**
     * This pinch baseline is captured when the second finger goes down. During the pinch, zoom is
     * current spacing divided by pinchStartDistance times pinchStartScale, and pinchCenter stays
     * fixed.
     */
    private float pinchStartDistance;
    private float pinchStartScale;
    private PointF pinchCenter = new PointF();
    /**
     * False by default; only when it is set does a down schedule the long-press message.
     */
    boolean longPressEnabled;
    /**
     * Copies of the last down and up events, recycled before being replaced. They feed the
     * double-tap test and are passed to the long-press and single-tap-confirmed callbacks.
     */
    private MotionEvent lastDownEvent;
    private MotionEvent lastUpEvent;

    /**
     * This is the area springBack keeps the image inside; while it is null, springBack does
     * nothing.
     */
    private Rect bounds;

    /**
     * A squared-pixel threshold (400 means 20 px). Once a gesture moves past it, the gesture stops
     * being a tap candidate and cannot be the first tap of a double tap.
     */
    private int tapMoveSlop = 400;

    /**
     * When true, the up of a double tap toggles the zoom between 1 and 2.
     */
    boolean doubleTapZoomEnabled = true;

    public TransformGestureDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
        // A Handler built without a Looper argument binds to the current thread's Looper, so the
        // detector must be constructed on a thread that has one.
        handler = new GestureMessageHandler();

        int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        touchSlopSquared = touchSlop * touchSlop;
        doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
    }

    public TransformGestureDetector(Context context, int mode) {
        this(context);
        this.mode = mode;
    }

    /**
     * Distance between the first two pointers. Callers must ensure at least two pointers, as the
     * pointer-down case and the pinch branch of the move case do.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * One pointer gives its own position; otherwise the result is the average of the first two.
     * Any exception is printed and leaves point unchanged.
     */
    private void calculateMidPoint(PointF point, MotionEvent event) {
        try {
            if (event.getPointerCount() == 1) {
                point.set(event.getX(), event.getY());
            } else {
                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);
                point.set(x / 2, y / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void fling(TransformImageView view, int velocityX, int velocityY) {

        // No fling starts when both axes are below the system minimum fling velocity.
        if (Math.abs(velocityY) < minFlingVelocity && Math.abs(velocityX) < minFlingVelocity) {
            return;
        }

        RectF rect = view.getTransformRect();
        if (rect == null) {
            return;
        }
        // The scroller always starts at 0 and FlingRunnable applies only the change between
        // frames, so scroll values are relative to the image's current place.
        int startX = 0;
        int startY = 0;

        // The range covers how far the transformed image overflows the view, on the side the
        // velocity points to. With an image 1500 wide in a 1080 view, leftward velocity allows
        // -420..0 and rightward allows 0..420; an image no larger than the view gets 0..0.
        int minX = -(int) Math.max(0f, rect.width() - view.getWidth());
        int maxX = 0;
        int minY = -(int) Math.max(0f, rect.height() - view.getHeight());
        int maxY = 0;

        if (velocityX > 0) {
            minX = 0;
            maxX = (int) Math.max(0f, rect.width() - view.getWidth());
        }
        if (velocityY > 0) {
            minY = 0;
            maxY = (int) Math.max(0f, rect.height() - view.getHeight());
        }

        if (flingRunnable == null) {
            flingRunnable = new FlingRunnable(view);
        }
        // Zeroes the runnable's previous position so the first delta is measured from the new
        // fling's origin.
        flingRunnable.reset();

        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        view.post(flingRunnable);
        if (flingListener != null) {
            flingListener.onFlingStart();
        }
    }

    /**
     * Stops the scroller and removes both posted runnables, which halts any fling or spring back;
     * onFlingEnd is not called on this path.
     */
    public void cancelAnimations(TransformImageView view) {
        scroller.forceFinished(true);
        if (flingRunnable != null) {
            view.removeCallbacks(flingRunnable);
        }
        if (springBackRunnable != null) {
            view.removeCallbacks(springBackRunnable);
        }
    }

    public void springBack(TransformImageView view) {
        float targetDx = 0, targetDy = 0;
        if (bounds == null) {
            return;
        }

        RectF rect = view.getTransformRect();
        float centerX;
        float centerY;
        if (rect != null) {
            // These four values are the centre positions at which an image edge meets the matching
            // bounds edge; when both tests on an axis match, the second one wins. For example,
            // with bounds 0..1080 and an image 2000 wide whose left edge is at 200, the centre is
            // 1200, left is 1000 and right is 80, so targetDx is -200 and the left edge returns to
            // 0.
            float left = bounds.left + rect.width() / 2;
            float right = bounds.right - rect.width() / 2;
            float top = bounds.top + rect.height() / 2;
            float bottom = bounds.bottom - rect.height() / 2;
            centerX = rect.left + rect.width() / 2;
            centerY = rect.top + rect.height() / 2;

            if (centerX > left) {
                targetDx = left - centerX;
            }
            if (centerX <= right) {
                targetDx = right - centerX;
            }
            if (centerY > top) {
                targetDy = top - centerY;
            }
            if (centerY <= bottom) {
                targetDy = bottom - centerY;
            }
        }

        if (springBackRunnable == null) {
            springBackRunnable = new SpringBackRunnable(view);
        }
        // Starts a 150 ms animation; if the transform rect was null, both targets stay 0 and
        // nothing moves.
        springBackRunnable.startSpringBack(targetDx, targetDy, 150);
    }

    /**
     * The tracker is obtained lazily and released on up or cancel, so each velocity covers a
     * single gesture.
     */
    private void addMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @SuppressLint("InlinedApi")
    public boolean onTouchEvent(TransformImageView view, MotionEvent event) {

        // The event is added before the drawable check, so the tracker also records events this
        // method then ignores.
        addMovement(event);

        if (view.getDrawable() == null) {
            return false;
        }

        boolean handled = false;
        int action = event.getAction();
        // 多点触控的动作掩码从 API 5 起可用
        if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.ECLAIR) {
            // Masking strips the pointer index bits; without it, pointer-down and pointer-up
            // events for later fingers would match no case.
            action &= MotionEvent.ACTION_MASK;
        }

        switch (action) {
        case MotionEvent.ACTION_DOWN: {
            if (tapListener != null) {
                // A pending TALK_DOUBLE_TAP means the previous tap's window is still open.
                // Removing it keeps onSingleTapConfirmed from firing for that tap.
                boolean hasDoubleTapEvent = handler.hasMessages(TALK_DOUBLE_TAP);
                if (hasDoubleTapEvent) {
                    handler.removeMessages(TALK_DOUBLE_TAP);
                }

                // isTapCandidate still holds the previous gesture's value here, because it is only
                // reset further down.
                if (lastDownEvent != null && lastUpEvent != null && hasDoubleTapEvent && isDoubleTapEvent(lastDownEvent, lastUpEvent, event)) {
                    isDoubleTap = true;
                    tapListener.onDoubleTap(event);
                } else {
                    // This is not a double tap, so a new window opens. If it expires while the
                    // finger is up, the handler reports this down as a confirmed single tap.
                    handler.sendEmptyMessageDelayed(TALK_DOUBLE_TAP, doubleTapTimeout);
                }
            }

            if (lastDownEvent != null) {
                lastDownEvent.recycle();
            }

            // The event is copied because the framework reuses MotionEvent objects after dispatch.
            lastDownEvent = MotionEvent.obtain(event);

            singleTapPending = true;
            isTapCandidate = true;
            isDown = true;
            consumed = false;

            if (longPressEnabled) {
                handler.removeMessages(TALK_LONG_PRESS);
                // Scheduled at an absolute uptime. With a 100 ms tap timeout and a 500 ms
                // long-press timeout, it fires 600 ms after the down unless a move past the slop,
                // an up or a cancel removes it first.
                handler.sendEmptyMessageAtTime(TALK_LONG_PRESS,
                        lastDownEvent.getDownTime() + tapTimeout + longPressTimeout);
            }

            if (gestureListener != null) {
                gestureListener.onDown(event);
            }

            lastX = event.getX();
            lastY = event.getY();
            // A new touch stops any running fling or spring back so the image follows the finger.
            cancelAnimations(view);
            handled = true;
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            // Once a long press has consumed the gesture, moves are ignored until the next down.
            if (!consumed) {
                float ex = event.getX();
                float ey = event.getY();
                // lastX and lastY only advance after the slop is crossed or during a drag, so the
                // first drag step includes the whole distance moved so far.
                float dx = ex - lastX;
                float dy = ey - lastY;
                float xDiff = Math.abs(dx);
                float yDiff = Math.abs(dy);

                int squareDiff = (int) (xDiff * xDiff + yDiff * yDiff);

                if (singleTapPending) {
                    // Crossing the touch slop ends the single-tap case and cancels the pending
                    // single-tap confirmation and long press.
                    if (squareDiff > touchSlopSquared) {
                        lastX = ex;
                        lastY = ey;
                        singleTapPending = false;
                        handler.removeMessages(TALK_DOUBLE_TAP);
                        handler.removeMessages(TALK_LONG_PRESS);
                    }
                    if (squareDiff > tapMoveSlop) {
                        isTapCandidate = false;
                    }
                }

                // Only an idle gesture becomes a drag. A pinch stays in state 2 after one finger
                // lifts, so the remaining finger does not pan until the next down.
                if (gestureState == 0 && (squareDiff > touchSlopSquared)) {
                    gestureState = 1;
                }

                if (gestureState == 1) {
                    lastX = ex;
                    lastY = ey;
                    if (mode == 0) {
                        view.translate(dx, dy);
                    } else {
                        view.translateUnbounded(dx, dy);
                    }
                } else if (gestureState == 2 && event.getPointerCount() == 2) {
                    // For example, a pinch that started 200 px apart at scale 1.5, with the
                    // fingers now 300 px apart, gives 300 / 200 * 1.5 = 2.25.
                    float scaleFactor = spacing(event) / pinchStartDistance * pinchStartScale;
                    view.zoomTo(scaleFactor, pinchCenter.x, pinchCenter.y);
                }

                handled = true;
            }
            break;
        }
        case MotionEvent.ACTION_POINTER_DOWN: {
            // Only the second finger starts a pinch; a third finger leaves the baseline unchanged.
            if (event.getPointerCount() == 2) {
                if (view.getDrawable() != null) {
                    gestureState = 2;
                    pinchStartDistance = spacing(event);
                    pinchStartScale = view.getZoomScale();
                    calculateMidPoint(pinchCenter, event);
                }
            }

            handled = true;
            break;
        }
        case MotionEvent.ACTION_POINTER_UP: {
            // The count still includes the lifting finger, so 2 means the pinch is ending. A scale
            // outside min..max then animates back to the nearest limit around the view centre.
            if (event.getPointerCount() == 2) {
                if (gestureState == 2) {
                    if (view.getZoomScale() < view.getMinZoomScale()) {
                        view.animateZoomTo(view.getMinZoomScale(), view.getWidth() / 2.0f, view.getHeight() / 2.0f, 200f);
                    } else if (view.getZoomScale() > view.getMaxZoomScale()) {
                        view.animateZoomTo(view.getMaxZoomScale(), view.getWidth() / 2.0f, view.getHeight() / 2.0f, 200f);
                    }
                }
            }

            handled = true;
            break;
        }
        case MotionEvent.ACTION_UP: {
            if (gestureListener != null) {
                gestureListener.onUp(event);
            }
            isDown = false;

            // The up event is copied now and stored as lastUpEvent at the end, for the next down's
            // double-tap test.
            MotionEvent currentUpEvent = MotionEvent.obtain(event);

            // The branch order sets priority: double tap, then a long press that consumed the
            // gesture, then single tap, then end of drag. isDoubleTap is only set when tapListener
            // exists.
            if (isDoubleTap) {
                tapListener.onDoubleTap(event);

                if (doubleTapZoomEnabled && view.getDrawable() != null) {
                    // Any scale other than exactly 1 resets to 1, and a scale of 1 zooms to 2.
                    if (view.getZoomScale() > 1 || view.getZoomScale() < 1) {
                        view.animateZoomTo(1.0f, view.getWidth() / 2.0f, view.getHeight() / 2.0f, 200f);
                    } else {
                        view.animateZoomTo(2.0f, view.getWidth() / 2.0f, view.getHeight() / 2.0f, 200f);
                    }
                }
            } else if (consumed) {
                handler.removeMessages(TALK_DOUBLE_TAP);
                consumed = false;
            } else if (singleTapPending) {
                if (gestureListener != null) {
                    gestureListener.onSingleTap(event);
                }
            } else if (gestureState == 1) {
                if (mode == 0) {
                    // Velocity is in pixels per second, capped at the system maximum. The tracker
                    // is non-null because addMovement ran at the start of this call.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    fling(view, (int) velocityTracker.getXVelocity(), (int) velocityTracker.getYVelocity());
                } else if (mode == 1) {
                    springBack(view);
                }
            }

            if (lastUpEvent != null) {
                lastUpEvent.recycle();
            }
            lastUpEvent = currentUpEvent;
            isDoubleTap = false;

            // Per-gesture state is cleared, but TALK_DOUBLE_TAP is kept so the single-tap
            // confirmation can still fire.
            handler.removeMessages(TALK_SINGLE_TAP_UP);
            handler.removeMessages(TALK_LONG_PRESS);
            gestureState = 0;
            releaseVelocityTracker();

            handled = true;

            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            // A cancel clears all state and pending messages and leaves handled false.
            reset();
            break;
        }
        }
        return handled;
    }

    private void reset() {
        // Unlike the up path, this also removes TALK_DOUBLE_TAP, so no single tap is confirmed
        // after a cancel.
        handler.removeMessages(TALK_SINGLE_TAP_UP);
        handler.removeMessages(TALK_LONG_PRESS);
        handler.removeMessages(TALK_DOUBLE_TAP);
        isDoubleTap = false;
        isDown = false;
        singleTapPending = false;
        isTapCandidate = false;
        gestureState = 0;
        if (consumed) {
            consumed = false;
        }
        releaseVelocityTracker();
    }

    private boolean isDoubleTapEvent(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        // The first tap must not have moved past tapMoveSlop, and the second down must come within
        // doubleTapTimeout of the first up. The two downs must also lie closer than the double-tap
        // slop: (100,100) and (130,140) give 900 + 1600 = 2500, which is under 10000 for a 100 px
        // slop.
        if (!isTapCandidate || secondDown.getEventTime() - firstUp.getEventTime() > doubleTapTimeout) {
            return false;
        }

        int x = (int) firstDown.getX() - (int) secondDown.getX();
        int y = (int) firstDown.getY() - (int) secondDown.getY();
        return (x * x + y * y) < doubleTapSlopSquared;
    }

    private void onLongPress() {
        handler.removeMessages(TALK_DOUBLE_TAP);
        // Setting consumed makes later moves ignored and makes the up skip tap and fling handling;
        // the pending single-tap confirmation is dropped first.
        consumed = true;
        if (gestureListener != null) {
            gestureListener.onLongPress(lastDownEvent);
        }
    }

    /**
     * 事件监听.
     */
    public interface GestureListener {

        /**
         * 按下事件处理.
         */
        boolean onDown(MotionEvent e);

        /**
         * 抬起事件处理.
         */
        boolean onUp(MotionEvent e);

        /**
         * 单击.
         */
        boolean onSingleTap(MotionEvent e);

        /**
         * 长按.
         */
        boolean onLongPress(MotionEvent e);
    }

    /**
     * onFlingStart is called right after a fling starts, and onFlingEnd when FlingRunnable finds
     * the scroller finished.
     */
    public interface FlingListener {
        void onFlingStart();

        void onFlingEnd();
    }

    /**
     * onDoubleTap is called on the second down of a double tap and again on its up.
     * onSingleTapConfirmed comes from the handler once the double-tap window expires with the
     * finger up.
     */
    public interface TapListener {
        boolean onSingleTapConfirmed(MotionEvent event);

        boolean onDoubleTap(MotionEvent event);
    }

    /**
     * Moves the view by targetDx and targetDy over duration ms, reposting itself each frame. It
     * keeps the translation applied so far and applies only the difference, so the total equals
     * the target however many frames run.
     */
    class SpringBackRunnable implements Runnable {
        TransformImageView view;
        long startTime;
        float targetDx;
        float targetDy;
        float appliedDx = 0;
        float appliedDy = 0;
        int duration;

        public SpringBackRunnable(TransformImageView view) {
            this.view = view;
        }

        public void startSpringBack(float targetDx, float targetDy, int duration) {
            startTime = System.currentTimeMillis();
            this.targetDx = targetDx;
            this.targetDy = targetDy;
            this.appliedDx = 0;
            this.appliedDy = 0;
            this.duration = duration;
            view.post(this);
        }

        @Override
        public void run() {
            // more is decided before clamping, so the frame that reaches t >= 1 applies the last
            // remainder and stops. With duration 150 and 75 ms elapsed, t is 0.5, the default
            // AccelerateInterpolator turns it into 0.25, and a quarter of the target has been
            // applied in total.
            float t = (System.currentTimeMillis() - startTime) / (float) duration;
            boolean more = t < 1.0f;
            t = Math.min(t, 1.0f);
            t = Math.max(t, 0.0f);

            // The interpolator is an outer field, created once and shared by every spring back of
            // this detector.
            if (interpolator == null) {
                interpolator = new AccelerateInterpolator();
            }
            t = interpolator.getInterpolation(t);

            float tx = targetDx * t;
            float ty = targetDy * t;

            float dx = tx - appliedDx;
            float dy = ty - appliedDy;
            appliedDx = tx;
            appliedDy = ty;

            view.translateUnbounded(dx, dy);
            if (more)
                view.post(this);
        }
    }

    class FlingRunnable implements Runnable {

        float lastX = 0;
        float lastY = 0;
        TransformImageView view;

        public FlingRunnable(TransformImageView view) {
            this.view = view;
        }

        public void reset() {
            lastX = 0;
            lastY = 0;
        }

        @Override
        public void run() {
            // Scroller positions are absolute from 0, so each frame applies the change since the
            // last frame and reposts until the fling ends.
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();

                float dx = newX - lastX;
                float dy = newY - lastY;
                lastX = newX;
                lastY = newY;
                view.translate(dx, dy);
                view.post(this);
            } else if (flingListener != null) {
                flingListener.onFlingEnd();
            }
        }
    }

    private class GestureMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // When TALK_DOUBLE_TAP fires, no second down came within the window. The tap is
            // confirmed only if the finger is up, so a press still held gets no confirmation; any
            // other code throws.
            switch (msg.what) {
            case TALK_DOUBLE_TAP:
                if (tapListener != null) {
                    if (!isDown) {
                        tapListener.onSingleTapConfirmed(lastDownEvent);
                    }
                }
                break;
            case TALK_LONG_PRESS:
                onLongPress();
                break;
            default:
                throw new RuntimeException("Unknown message " + msg);
            }

        }
    }

}
