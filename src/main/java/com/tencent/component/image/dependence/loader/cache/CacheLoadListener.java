package com.tencent.component.image.dependence.loader.cache;

import com.tencent.component.utils.thread.AsyncFuture;
import com.tencent.component.utils.thread.FutureListener;

import java.util.Collection;

import unnamed.DecodedImage;

/**
 * Completion callback for one cache load. It removes the key from the pending loads, then caches
 * the image and reports success, or reports failure.
 */
class CacheLoadListener implements FutureListener<LoadResult> {
    final CacheLoadTask owner;
    final CacheKey key;

    CacheLoadListener(CacheLoadTask paramTask, CacheKey paramCacheKey) {
        this.owner = paramTask;
        this.key = paramCacheKey;
    }

    @Override
    public void onFutureDone(AsyncFuture<LoadResult> paramAsyncFuture) {
        Throwable localThrowable = null;
        // The key leaves pendingLoads under that map's own lock before any result is handled.
        synchronized (this.owner.loader.pendingLoads) {
            this.owner.loader.pendingLoads.remove(this.key);
        }
        LoadResult localAsyncResult = paramAsyncFuture.get();
        DecodedImage localImageRef;
        if (localAsyncResult == null) {
            localImageRef = null;
        } else {
            localImageRef = ImageCacheLoader.access$2800(this.owner.loader, localAsyncResult.getResult(), this.key);
        }
        Collection localCollection = ImageCacheLoader.access$3000(this.owner.loader, this.key, null);
        if (localAsyncResult != null) {
            ImageCacheLoader.access$3900(this.owner.loader, localAsyncResult.getError());
        }
        if (!ImageCacheLoader.access$4000(localImageRef)) {
            if (!paramAsyncFuture.isCancelled()) {
                // localThrowable is always null, so a null LoadResult reports a null error.
                ImageCacheLoader.access$3400(this.owner.loader, this.key, localCollection, localAsyncResult != null ? localAsyncResult.getError() : localThrowable);
            }
        } else {
            // The image is cached even when the future was cancelled. Only the dispatch to the
            // collected callbacks is skipped.
            this.owner.loader.imageCache.put(this.key, localImageRef);
            ImageCacheLoader.access$3600(this.owner.loader, localImageRef);
            if (!paramAsyncFuture.isCancelled()) {
                ImageCacheLoader.access$3300(this.owner.loader, this.key, localCollection, ImageCacheLoader.access$2000(this.owner.loader.resultFactory, this.key, localImageRef));
            }
        }
    }

    @Override
    public void onFutureBegin(AsyncFuture<LoadResult> paramAsyncFuture) {
    }
}
