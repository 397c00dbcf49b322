package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Chains multiple {@link DrawableTransformer} objects
 */
public class ChainedDrawableTransformer extends DrawableTransformer {

    private final ArrayList<DrawableTransformer> transformers = new ArrayList<DrawableTransformer>();

    /**
     * Null transformers are ignored.
     */
    public void addTransformer(DrawableTransformer d) {
        if (d != null) {
            transformers.add(d);
        }
    }

    /**
     * Apply every added transformer in the order they were added
     *
     * @return the transformed {@link Drawable}
     */
    @Override
    public Drawable applyTransform(Drawable drawable) {
        // With no transformers the input is returned. Each step calls applyTransform directly, so
        // inner alphas and null fallbacks are skipped; transform() falls back only once.
        Drawable result = drawable;
        for (DrawableTransformer t : transformers) {
            result = t.applyTransform(result);
        }
        return result;
    }

}
