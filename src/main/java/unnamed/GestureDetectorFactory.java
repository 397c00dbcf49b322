/*
 * Picks a gesture detector by platform level: BasicGestureDetector below Eclair,
 * MultiPointerGestureDetector below Froyo, and ScaleAwareGestureDetector from Froyo on. It then
 * attaches the listener before returning the detector.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {
    public static TouchGestureDetector create(Context context, OnGestureListener listener) {
        TouchGestureDetector gestureDetector;
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            gestureDetector = new BasicGestureDetector(context);
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            gestureDetector = new MultiPointerGestureDetector(context);
        } else {
            gestureDetector = new ScaleAwareGestureDetector(context);
        }

        gestureDetector.setListener(listener);
        return gestureDetector;
    }
}
