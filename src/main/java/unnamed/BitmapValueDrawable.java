/*
 * Draws a BitmapValue's bitmap scaled for the current display density, keeping a reference to the
 * source value alongside the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class BitmapValueDrawable extends BitmapDrawable {

    private final BitmapValue source;

    public BitmapValueDrawable(Context context, BitmapValue source, int targetWidth, int targetHeight) {
        super(source.getBitmap());
        this.source = source;

        applyDensity(context);
    }

    private void applyDensity(Context context) {
        // Setting the target density makes BitmapDrawable scale the bitmap from its own density to
        // this one when drawing and measuring.
        int density = context.getResources().getDisplayMetrics().densityDpi;
        // Fall back to xhdpi when the display reports no density
        if (density == 0) {
            density = 320;
        }
        setTargetDensity(density);
    }
}
