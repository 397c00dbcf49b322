/*
 * Exposes a static dp-to-pixel conversion that creates a DpCalculator on each call and returns its
 * rounded result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"NewApi"})
public class DensityUtils {

    public static class DensityConverter {
        public static int dpToPx(Context context, float dp) {
            return new DpCalculator().toPixels(context, dp);
        }
    }
}
