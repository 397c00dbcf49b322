/*
 * Listens to download events for one LoadRequest and drives the next steps in ImageLoader2. On a
 * result it picks the file to decode, refreshes the file-cache entry, attaches a DecodeCallback to
 * the request and asks the image cache to load; a drawable returned at once is delivered directly,
 * otherwise the DecodeCallback reports later. Finish and error events both notify the collected
 * requests of failure.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.component.cache.file.FileCache;
import com.tencent.component.utils.FileUtils;

import java.io.File;

class DownloadCallback2 implements DownloadEventListener {

    final ImageLoader2 loader;

    final LoadRequest request;

    DownloadCallback2(ImageLoader2 loader, LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void reportStart(String url) {
        loader.collectRequests(request);
    }

    @Override
    public void reportFinish(String url) {
        loader.notifyFailed(loader.collectRequests(request));
    }

    @Override
    public void reportError(String url) {
        loader.notifyFailed(loader.collectRequests(request));
    }

    @Override
    public void reportResult(String url, String key, boolean localfile) {
        // Defaults to the request's local path; replaced only when that path has neither a valid
        // file nor a disk-cache entry and the download supplied a key.
        String useKey = request.localPath;

        // Copy the downloaded file to the local path when no usable copy exists there yet
        if (!ImageLoader2.isFileValid(new File(useKey)) && !DiskCache.contains(useKey) && (key != null)) {
            useKey = loader.resolveLocalPath(request, false);
            // The downloaded file at key is the copy source; if resolveLocalPath returns null,
            // nothing is copied and resultPath becomes null.
            if (useKey != null && !ImageLoader2.isFileValid(new File(useKey))) {
                FileUtils.copy(new File(key), new File(useKey));
            }
        }

        FileCache cf = loader.getCacheFile(this.request);
        cf.update(request.cacheKey);

        request.resultPath = useKey;
        // Set before imageCache.load, which receives it as the listener for a result delivered
        // later.
        request.decodeCallback = new DecodeCallback(this, localfile, cf, url);

        // For a local-file result, memory caching is switched off on the options object the
        // request holds.
        if (localfile) {
            if (request.options != null && request.options.cacheInMemory) {
                request.options.cacheInMemory = false;
            }
        }

        Drawable source = loader.imageCache.load(request.resultPath, request.decodeCallback, request.options);
        if (ImageLoader2.isDrawableValid(source)) {
            loader.notifyLoaded(loader.collectRequests(request), ImageLoader2.processDrawable(source, request.options));
            // For local-file results the entry is dropped at once when the drawable came back
            // synchronously.
            if (localfile) {
                cf.remove(request.cacheKey);
            }
        }
    }

    @Override
    public void reportTiming(String url, long elapsedRealtime, float progress) {
        loader.notifyProgress(loader.findRequests(request), progress);
    }
}
