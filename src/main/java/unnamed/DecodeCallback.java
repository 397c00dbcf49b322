/*
 * Handles the decode result that DownloadCallback2 starts after a download, reaching the loader
 * and request through the parent callback. When cleanupOnDone is set, the cache entry is removed
 * once decoding ends, whether it succeeded, failed or was cancelled. A failure whose cause is not
 * an OutOfMemoryError also evicts the entry and calls onDecodeFailed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.component.cache.file.FileCache;
import com.tencent.component.image.dependence.loader.cache.ImageCache;

class DecodeCallback implements ImageCache.Listener {

    final DownloadCallback2 parent;

    /**
     * Taken from the localfile flag passed to DownloadCallback2.reportResult.
     */
    final boolean cleanupOnDone;

    final FileCache cacheFile;

    final String url;

    DecodeCallback(DownloadCallback2 parent, boolean cleanupOnDone, FileCache cacheFile,
            String url) {
        this.parent = parent;
        this.cleanupOnDone = cleanupOnDone;
        this.cacheFile = cacheFile;
        this.url = url;
    }

    /**
     * Cancellation notifies no listeners; it only does the cleanup.
     */
    @Override
    public void onCanceled(String key) {
        if (cleanupOnDone) {
            cacheFile.remove(parent.request.cacheKey);
        }
    }

    @Override
    public void onFailed(String key, Throwable cause) {
        LogDispatcher.errorWithThrowable("ImageLoader",
                "load image cache failed [url:" + url + "|path:" + key + "]", cause);

        parent.loader.notifyFailed(parent.loader.collectRequests(parent.request));

        if (cleanupOnDone) {
            cacheFile.remove(parent.request.cacheKey);
        }

        // A null cause or an OutOfMemoryError skips onDecodeFailed.
        if (cause != null && !(cause instanceof OutOfMemoryError)) {
            LogDispatcher.errorWithThrowable("ImageLoader",
                    "deocode image failed [url:" + url + "|path:" + key + "]", cause);
            cacheFile.remove(parent.request.cacheKey);
            parent.loader.onDecodeFailed(this.url);
        }
    }

    @Override
    public void onLoaded(String key, Drawable source) {
        // Valid drawables are processed with the request's display options before delivery;
        // invalid ones are reported as failures.
        if (ImageLoader2.isDrawableValid(source)) {
            parent.loader.notifyLoaded(parent.loader.collectRequests(parent.request),
                    ImageLoader2.processDrawable(source, parent.request.options));
        } else {
            parent.loader.notifyFailed(parent.loader.collectRequests(parent.request));
        }

        if (cleanupOnDone) {
            cacheFile.remove(parent.request.cacheKey);
        }

        // Called from onLoaded on both branches, but not from onFailed or onCanceled.
        parent.loader.onDecodeFinished(url);
    }
}
