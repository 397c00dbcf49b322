package com.tencent.component.ui.widget.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.component.image.dependence.loader.cache.ImageCache;
import com.tencent.component.image.dependence.loader.cache.ImageCacheLoader;
import com.tencent.component.utils.BitmapDecoder;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.HashUtil;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.LogDispatcher;

/**
 * Loads images by url or local path. A url is fetched once into the app's image file cache; the
 * file is decoded through the memory cache of ImageCache.
 */
public final class ImageLoader {

    /**
     * Called on a background thread, or at once when the image is in memory.
     */
    public interface ImageLoadListener {
        void onImageLoaded(Bitmap bitmap);

        void onImageLoadFailed();
    }

    private static final String TAG = "ImageLoader";

    private ImageLoader() {
    }

    private static boolean isRemote(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    /**
     * The file that holds the image: the local file itself, or a url's place in the file cache
     * (which may not exist yet).
     */
    public static File getCacheFile(Context context, String url) {
        if (TextUtils.isEmpty(url))
            return null;
        if (isRemote(url))
            return new File(cacheDir(context), HashUtil.md5String(url));
        return new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
    }

    public static boolean isCached(Context context, String url) {
        File file = getCacheFile(context, url);
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isInCache(Context context, String url) {
        return isCached(context, url);
    }

    /**
     * The local file of the image, fetched first when it is a url not yet cached. Blocks; null when
     * the fetch fails.
     */
    static File fetch(Context context, String url) {
        File file = getCacheFile(context, url);
        if (file == null || isCached(context, url) || !isRemote(url))
            return file;
        File dir = cacheDir(context);
        dir.mkdirs();
        File temp = new File(dir, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new java.io.IOException("http " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0)
                    out.write(buffer, 0, n);
            } finally {
                out.close();
                in.close();
            }
            if (!temp.renameTo(file) && !file.isFile())
                return null;
            return file;
        } catch (Throwable t) {
            LogDispatcher.warnWithThrowable(TAG, "fail to fetch " + url, t);
            temp.delete();
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Loads the image as a drawable. Returns it at once when it is in memory; otherwise fetches and
     * decodes in the background and tells the listener, then returns null.
     */
    public static Drawable load(final Context context, final String url, final ImageCacheLoader.Options options,
            final ImageCache.Listener listener) {
        final File file = getCacheFile(context, url);
        if (file == null) {
            listener.onFailed(url, null);
            return null;
        }
        if (isCached(context, url) || !isRemote(url))
            return ImageCache.getInstance(context).load(file.getPath(), listener, options);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                File local = fetch(context, url);
                if (local == null) {
                    listener.onFailed(url, null);
                    return;
                }
                Drawable drawable = ImageCache.getInstance(context).load(local.getPath(), listener, options);
                if (drawable != null)
                    listener.onLoaded(local.getPath(), drawable);
            }
        });
        return null;
    }

    public static void loadBitmap(Context context, String url, final ImageLoadListener listener) {
        Drawable drawable = load(context, url, new ImageCacheLoader.Options(), new ImageCache.Listener() {
            @Override
            public void onLoaded(String path, Drawable drawable) {
                Bitmap bitmap = toBitmap(drawable);
                if (bitmap != null)
                    listener.onImageLoaded(bitmap);
                else
                    listener.onImageLoadFailed();
            }

            @Override
            public void onFailed(String path, Throwable cause) {
                listener.onImageLoadFailed();
            }

            @Override
            public void onCanceled(String path) {
                listener.onImageLoadFailed();
            }
        });
        if (drawable != null) {
            Bitmap bitmap = toBitmap(drawable);
            if (bitmap != null)
                listener.onImageLoaded(bitmap);
            else
                listener.onImageLoadFailed();
        }
    }

    public static void loadImage(Activity activity, String url, ImageLoadListener listener) {
        loadBitmap(activity, url, listener);
    }

    /**
     * Fetches and decodes at once (blocking); null on failure.
     */
    public static Bitmap loadBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url))
            return null;
        File file = fetch(context, url);
        return file != null ? BitmapDecoder.decodeFile(file.getPath(), null) : null;
    }

    /**
     * The cached image sampled down to about the given size, or null when it is not cached.
     */
    public static Bitmap getCachedBitmap(Context context, String url, int width, int height) {
        if (!isCached(context, url))
            return null;
        return BitmapUtils.decodeSampledBitmap(getCacheFile(context, url).getPath(), width, height);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return toBitmap(drawable);
    }

    /**
     * Drops the fetched files and the decoded images in memory.
     */
    public static void clearCache(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files)
                file.delete();
        }
        ImageCache.getInstance(context).clear();
    }
}
