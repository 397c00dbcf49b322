package unnamed;

import android.view.MotionEvent;

public interface TouchGestureDetector {

    /**
     * Return true if the detector is in scaling progress. Not applicable to all detectors.
     * 
     * @return true if the detector is in scaling progress. Always false if scaling is unsupported.
     */
    public abstract boolean isInProgress();

    /**
     * Analyzes the given motion event if it applies to the supported gestures.
     * 
     * @param ev
     *            The current motion event
     * @return true if the event was handled.
     */
    public abstract boolean onTouchEvent(MotionEvent ev);

    /**
     * Must be set before events are fed in, since the detectors report gestures to it directly.
     */
    public abstract void setListener(OnGestureListener listener);

}
