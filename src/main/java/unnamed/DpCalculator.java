/*
 * Converts dp to whole pixels as densityDpi * dp / 160, rounded; at 480 dpi, 10 dp gives 30
 * pixels.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

class DpCalculator {
    public int toPixels(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round((metrics.densityDpi * dp) / 160.0f);
    }
}
