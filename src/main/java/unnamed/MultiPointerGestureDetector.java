/*
 * Keeps drag tracking on one chosen pointer while several fingers are down. onTouchEvent updates
 * the active pointer id from the masked action, converts it to an index for this event, and then
 * hands the event to BasicGestureDetector. The parent's position reads go through the overridden
 * getEventX and getEventY, which use that index.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.tencent.component.ui.widget.photoview.MotionEventUtils;

/**
 * Extends {@link BasicGestureDetector} to add multi-pointer tracking during scrolling.
 */
@TargetApi(5)
public class MultiPointerGestureDetector extends BasicGestureDetector {
    /**
     * -1 means no gesture is active, in which case pointer id 0 is looked up instead.
     */
    private int activePointerId = -1;
    private int activePointerIndex = 0;

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getEventX(MotionEvent event) {
        // If reading by the stored index throws, the coordinate of the first pointer is used
        // instead.
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            activePointerId = ev.getPointerId(0);
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            activePointerId = -1;
            break;
        case MotionEvent.ACTION_POINTER_UP:
            final int pointerIndex = MotionEventUtils.getPointerIndex(action);
            final int pointerId = ev.getPointerId(pointerIndex);
            if (pointerId == activePointerId) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(newPointerIndex);
                lastX = ev.getX(newPointerIndex);
                lastY = ev.getY(newPointerIndex);
            }
            break;
        }

        // findPointerIndex returns -1 when the id is absent from this event.
        final int pointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        activePointerIndex = pointerIndex;
        return super.onTouchEvent(ev);
    }
}
