package com.tencent.component.image.dependence.loader.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Entry to the decoded image cache. load returns the drawable at once when the image is in
 * memory; otherwise it decodes the file in the background and tells the listener.
 */
public final class ImageCache {

    /**
     * Called on a pool thread when a background load ends.
     */
    public interface Listener {
        void onLoaded(String path, Drawable drawable);

        void onFailed(String path, Throwable cause);

        void onCanceled(String path);
    }

    private static volatile ImageCache instance;

    private final ImageCacheLoader loader;

    private ImageCache(Context context) {
        loader = new ImageCacheLoader(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static ImageCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null)
                    instance = new ImageCache(context);
            }
        }
        return instance;
    }

    public Drawable load(String path, Listener listener, ImageCacheLoader.Options options) {
        return loader.load(path, listener, options);
    }

    /**
     * The drawable of a decoded image in memory, or null.
     */
    public Drawable get(String path, ImageCacheLoader.Options options) {
        return loader.get(path, options);
    }

    public void clear() {
        loader.imageCache.clear();
    }
}
