/*
 * Bridges ScaleGestureDetector callbacks to the owning detector's OnGestureListener.
 */
package unnamed;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleAwareGestureDetector owner;

    ScaleListener(ScaleAwareGestureDetector upi) {
        this.owner = upi;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        boolean handled = false;
        float scaleFactor = detector.getScaleFactor();

        // A NaN or infinite factor is not forwarded and returns false, so the platform detector
        // keeps measuring from its previous span.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            owner.listener.onScale(scaleFactor, 
                    detector.getFocusX(), detector.getFocusY());
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Accepting every begin lets scaling start for any pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // NO-OP
    }
}
