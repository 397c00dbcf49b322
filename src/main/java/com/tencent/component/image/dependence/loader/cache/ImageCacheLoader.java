/*
 * Builds a cache key from a path and options, answers at once from the two-level memory cache when
 * it holds a usable image, and otherwise starts a background decode on the shared thread pool. Two
 * maps hold the shared state: listeners collects every caller waiting for a key, and pendingLoads
 * records the task already running for a key, so a later load of that key only adds its listener.
 * Each map is locked on itself. takeListeners hands a key's waiting list over once, and
 * notifyLoaded or notifyFailed then calls each listener in that list.
 */
package com.tencent.component.image.dependence.loader.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.tencent.component.utils.BitmapDecoder;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import unnamed.BitmapValue;
import unnamed.DecodedImage;
import unnamed.LogDispatcher;

/**
 * Decodes image files in the background into a two-level memory cache. Loads of one key share one
 * decode; every listener waiting for it is told when it ends.
 */
public final class ImageCacheLoader {

    /**
     * What a load asks for. width and height are the wanted size (-1: the file's own size); the
     * file is sampled down by powers of two while it stays at least that large.
     */
    public static class Options {
        public int width = -1;
        public int height = -1;
        public boolean preferBitmap = true;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public BitmapTransformer transformer;
    }

    private static final String TAG = "ImageCacheLoader";

    private final Context context;
    /**
     * Package-visible so other classes can reach it: CacheLoadTask reads it and ImageCache.clear
     * empties it. onError also empties it after an out-of-memory error.
     */
    final DualLevelImageCache<CacheKey> imageCache;
    /**
     * Maps a key to its running task. load submits a task only when the key is absent.
     */
    final HashMap<CacheKey, CacheLoadTask> pendingLoads = new HashMap<CacheKey, CacheLoadTask>();
    /**
     * Lists of listeners per key, guarded by synchronizing on this map. takeListeners removes a
     * key's whole list at once.
     */
    private final HashMap<CacheKey, ArrayList<ImageCache.Listener>> listeners = new HashMap<CacheKey, ArrayList<ImageCache.Listener>>();

    ImageCacheLoader(Context context) {
        this.context = context;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes, and 16 is used when the service is missing or the value
        // is not positive. Example: 64 gives 67108864 bytes, so 8 MiB is held strongly and 16 MiB
        // softly.
        int memoryClass = am != null ? am.getMemoryClass() : 16;
        int bytes = (memoryClass <= 0 ? 16 : memoryClass) * 1024 * 1024;
        // An eighth of the app's memory holds images strongly, a quarter softly.
        this.imageCache = new DualLevelImageCache<CacheKey>(bytes / 8, bytes / 4);
    }

    Drawable get(String path, Options options) {
        // Never starts a decode. Null options become the defaults, so the key matches the one load
        // builds for default options.
        CacheKey key = createKey(path, options == null ? new Options() : options);
        DecodedImage image = imageCache.get(key);
        return isValid(image) ? toDrawable(key, image) : null;
    }

    Drawable load(String path, ImageCache.Listener listener, Options options) {
        if (options == null)
            options = new Options();
        CacheKey key = createKey(path, options);
        // isValid turns away both a missing entry and one whose bitmap is recycled, so a stale
        // entry leads to a fresh decode.
        DecodedImage image = imageCache.get(key);
        if (isValid(image))
            return toDrawable(key, image);
        // The listener is queued before the task is submitted, so a task submitted by this call
        // cannot end before its listener is in place. A null listener still starts a decode, but
        // no one is told when it ends.
        if (listener != null) {
            synchronized (listeners) {
                ArrayList<ImageCache.Listener> waiting = listeners.get(key);
                if (waiting == null) {
                    waiting = new ArrayList<ImageCache.Listener>();
                    listeners.put(key, waiting);
                }
                waiting.add(listener);
            }
        }
        synchronized (pendingLoads) {
            // Only the first load of a key submits a task. While that task is recorded, later
            // loads of the key just add their listener.
            if (!pendingLoads.containsKey(key)) {
                CacheLoadTask task = new CacheLoadTask(this, key,
                        new ImageRequest(path, key.sampleSize, options.width, options.height, options.preferBitmap));
                pendingLoads.put(key, task);
                ThreadPool.getInstance().submit(task, new CacheLoadListener(task, key), ThreadPool.Priority.NORMAL);
            }
        }
        // Null means not in memory yet: the drawable comes later through the listener.
        return null;
    }

    private CacheKey createKey(String path, Options options) {
        // The sample size is worked out before the key is built, so building a key reads the
        // file's bounds whenever a width or height is given.
        CacheKey key = new CacheKey(path, sampleSizeOf(path, options.width, options.height), options.preferBitmap,
                options.config, options.transformer);
        key.applySize(options);
        return key;
    }

    private static int sampleSizeOf(String path, int width, int height) {
        // With no wanted size the file is not touched at all.
        if (width <= 0 && height <= 0)
            return 1;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        try {
            BitmapDecoder.decodeFileBounds(path, bounds);
        } catch (Throwable t) {
            // A file whose bounds can't be read is decoded at full size.
            return 1;
        }
        int sample = 1;
        // The sample keeps doubling while half the current size still covers the wanted size.
        // Example: a 4000x3000 file with width 1000 and no height gives 2, then 4 (1000 >= 1000),
        // and stops at 8 (500 < 1000). The checks against zero also stop the loop at once when the
        // bounds came back as 0.
        while ((width <= 0 || bounds.outWidth / (sample * 2) >= width)
                && (height <= 0 || bounds.outHeight / (sample * 2) >= height)
                && bounds.outWidth / (sample * 2) > 0 && bounds.outHeight / (sample * 2) > 0)
            sample *= 2;
        return sample;
    }

    /** Applies the key's transformer to a freshly decoded bitmap. */
    DecodedImage transform(DecodedImage image, CacheKey key) {
        // Only bitmap images with a transformer are changed. A null result from the transformer
        // keeps the decoded image.
        if (key.transformer != null && image instanceof BitmapValue) {
            Bitmap bitmap = key.transformer.transform(((BitmapValue) image).getBitmap(), true);
            if (bitmap != null)
                return new BitmapValue(bitmap);
        }
        return image;
    }

    Collection<ImageCache.Listener> takeListeners(CacheKey key) {
        synchronized (listeners) {
            // Removing the list means only one caller gets a key's listeners, and any later caller
            // gets an empty list, so no waiting listener is told twice.
            Collection<ImageCache.Listener> waiting = listeners.remove(key);
            return waiting != null ? waiting : Collections.<ImageCache.Listener>emptyList();
        }
    }

    /**
     * A null error does nothing, so a caller can pass on the error of a successful decode
     * unchecked.
     */
    void onError(Throwable error) {
        if (error == null)
            return;
        LogDispatcher.warnWithThrowable(TAG, "fail to decode image", error);
        // Out of memory: what the cache holds is given up.
        if (error instanceof OutOfMemoryError)
            imageCache.clear();
    }

    static boolean isValid(DecodedImage image) {
        // isReady is true once the image's bitmap is recycled.
        return image != null && !image.isReady();
    }

    void track(DecodedImage image) {
        BitmapTracker.getInstance(context).track(image);
    }

    Drawable toDrawable(CacheKey key, DecodedImage image) {
        // The request is rebuilt from the key's own fields, with key.flag in the preferBitmap
        // place, not from the caller's options.
        return image.loadDrawable(context, new ImageRequest(key.path, key.sampleSize, key.width, key.height, key.flag));
    }

    void notifyLoaded(CacheKey key, Collection<ImageCache.Listener> waiting, Drawable drawable) {
        // Listeners are called on the calling thread, in the order they were queued.
        for (ImageCache.Listener listener : waiting)
            listener.onLoaded(key.path, drawable);
    }

    void notifyFailed(CacheKey key, Collection<ImageCache.Listener> waiting, Throwable cause) {
        for (ImageCache.Listener listener : waiting)
            listener.onFailed(key.path, cause);
    }
}
