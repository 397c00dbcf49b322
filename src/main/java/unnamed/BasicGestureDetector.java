/*
 * Turns a stream of touch events into drag and fling callbacks on an OnGestureListener.
 * onTouchEvent keeps the last reported position in lastX and lastY. It reports drags only once
 * movement from the down point reaches the touch slop, and on release it asks a VelocityTracker
 * for the speed. Subclasses change which pointer is read by overriding getEventX and getEventY.
 * setListener has to be called before a drag starts, because listener is used without a null
 * check.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects drag and fling gestures from touch events, using a {@link VelocityTracker} to measure
 * the release velocity.
 */
public class BasicGestureDetector implements TouchGestureDetector {
    /**
     * Package-private so MultiPointerGestureDetector can move it to a new finger when the active
     * pointer changes.
     */
    float lastX;
    float lastY;
    final float touchSlop;
    final float minFlingVelocity;
    private boolean dragging;
    protected OnGestureListener listener;
    private VelocityTracker velocityTracker;

    public BasicGestureDetector(Context context) {
        final ViewConfiguration vc = ViewConfiguration.get(context);
        // Both thresholds are scaled to screen density: pixels for the slop and pixels per second
        // for the fling speed.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean isInProgress() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is compared, so secondary-pointer actions match no case and are ignored
        // here.
        int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            velocityTracker = VelocityTracker.obtain();
            if (null != velocityTracker) {
                velocityTracker.addMovement(event);
            } else {
                Log.i("CupcakeGestureDetector", "Velocity tracker is null");
            }

            lastX = getEventX(event);
            lastY = getEventY(event);
            dragging = false;

            break;
        case MotionEvent.ACTION_MOVE: {
            float x = getEventX(event);
            float y = getEventY(event);
            float dx = x - lastX;
            float dy = y - lastY;

            // Until the slop is passed, lastX and lastY stay at the down point, so the first
            // onDrag delivers the whole distance. With a slop of 8, dx 6 and dy 6 give about 8.49
            // and start the drag.
            if (!dragging) {
                // Use Pythagoras to see if drag length is larger than touch slop
                dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
            }

            if (dragging) {
                listener.onDrag(dx, dy);
                lastX = x;
                lastY = y;

                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }
            }
            break;
        }
        case MotionEvent.ACTION_CANCEL:
            // Recycle Velocity Tracker
            if (null != velocityTracker) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragging) {
                if (null != velocityTracker) {
                    lastX =  getEventX(event);
                    lastY =  getEventY(event);

                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    // If the speed is sufficient, we will start the fling
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // Fling the scroller
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
            }

            // Recycle Velocity Tracker
            if (null != velocityTracker) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        }

        return true;
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    @Override
    public void setListener(OnGestureListener listener) {
        this.listener = listener;
    }

}
