package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Shared animation curves.
 */
public class Interpolators {

    public static class Presets {
        /**
         * A panel sliding in or out: fast at first, easing into place.
         */
        public static final Interpolator SLIDE = new DecelerateInterpolator(1.5f);
    }

    public static class Popup {
        /**
         * A popup shrinking away: slow at first, then faster.
         */
        public static final Interpolator DISMISS = new AccelerateInterpolator();
    }
}
