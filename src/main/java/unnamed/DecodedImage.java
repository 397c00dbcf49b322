/*
 * Base type for a decoded result that reports its size, readiness and cacheability and turns
 * itself into a Drawable on demand.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tencent.component.image.dependence.loader.cache.ImageRequest;

public abstract class DecodedImage {

    public static class Dimensions {
        public int width;
        public int height;

        Dimensions() {
        }
    }

    public abstract int getSize();

    public abstract boolean isReady();

    public abstract boolean isCacheable();

    public abstract Drawable loadDrawable(Context context, ImageRequest request);
}
