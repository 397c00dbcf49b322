/*
 * Receives the outcome of an image-cache load for one LoadRequest and forwards it to ImageLoader2.
 * Each outcome notifies the requests collected for it, records the result in a LoadState that is
 * then reported, and updates decode bookkeeping. A failure with a cause other than
 * OutOfMemoryError also removes the request's file-cache entry.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.component.cache.file.FileCache;
import com.tencent.component.image.dependence.loader.cache.ImageCache;

class CacheLoadCallback implements ImageCache.Listener {

    final ImageLoader2 loader;

    final String url;

    final LoadRequest request;

    final LoadState state;

    CacheLoadCallback(ImageLoader2 loader, String url, LoadRequest request) {
        this.loader = loader;
        this.url = url;
        this.request = request;
        // A fresh state per callback; each failed or loaded callback overwrites it before
        // reportState.
        this.state = new LoadState();
    }

    @Override
    public void onCanceled(String key) {

    }

    @Override
    public void onFailed(String key, Throwable cause) {
        LogDispatcher.errorWithThrowable("ImageLoader",
                "load image cache failed [url:" + url + "|path:" + key + "]", cause);

        // Waiting requests are told first; state reporting and cache eviction follow.
        loader.notifyFailed(loader.collectRequests(this.request));

        state.markFailed(cause);
        loader.reportState(request, state);

        FileCache cf = loader.getCacheFile(this.request);
        // A null cause or an OutOfMemoryError keeps the cached file; only other errors evict it
        // and call onDecodeFailed.
        if (cause != null && !(cause instanceof OutOfMemoryError)) {
            LogDispatcher.errorWithThrowable("ImageLoader",
                    "deocode image failed [url:" + url + "|path:" + key + "]", cause);
            cf.remove(request.cacheKey);
            loader.onDecodeFailed(this.url);
        }
    }

    @Override
    public void onLoaded(String key, Drawable source) {
        // An invalid drawable is reported as a failure with a null cause and does not evict the
        // cached file.
        if (ImageLoader2.isDrawableValid(source)) {
            loader.notifyLoaded(loader.collectRequests(this.request), ImageLoader2.processDrawable(source, request.options));
            state.markLoaded();
        } else {
            loader.notifyFailed(loader.collectRequests(this.request));
            state.markFailed(null);
        }

        loader.reportState(request, state);

        // Reached on both the valid and the invalid branch.
        loader.onDecodeFinished(url);
    }
}
