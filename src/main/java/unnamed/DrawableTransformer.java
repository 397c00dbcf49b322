package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A transformer which is able to transform a {@link Drawable} and returns it afterwards.
 */
public abstract class DrawableTransformer {

    /**
     * Only values above 0 are applied; the default -1 and 0 leave alpha untouched.
     */
    private int alpha = -1;

    public final Drawable transform(Drawable drawable) {
        Drawable result = null;
        if (drawable != null) {
            result = applyTransform(drawable);
            if (alpha > 0 && result != null) {
                result.setAlpha(alpha);
            }
            // A null result falls back to the input, which gets no alpha; a null input returns
            // null.
            if (result == null) {
                result = drawable;
            }
        }

        return result;
    }

    public abstract Drawable applyTransform(Drawable drawable);
}
