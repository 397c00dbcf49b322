/*
 * Adds pinch scaling on top of multi-pointer drag and fling handling. Each event goes first to a
 * ScaleGestureDetector, whose ScaleListener reports onScale to this detector's listener, and then
 * to the parent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Extends {@link MultiPointerGestureDetector} to add scale detection through a
 * {@link ScaleGestureDetector}.
 */
@TargetApi(8)
public class ScaleAwareGestureDetector extends MultiPointerGestureDetector {

    protected final ScaleGestureDetector scaleDetector;

    public ScaleAwareGestureDetector(Context context) {
        super(context);
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);

    }

    @Override
    public boolean isInProgress() {
        // True while the platform detector is tracking a pinch.
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

}
