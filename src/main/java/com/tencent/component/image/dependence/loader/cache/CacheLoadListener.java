package com.tencent.component.image.dependence.loader.cache;

import com.tencent.component.utils.thread.Future;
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
    public void onFutureDone(Future<LoadResult> paramAsyncFuture) {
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
            localImageRef = this.owner.loader.transform(localAsyncResult.getResult(), this.key);
        }
        Collection<ImageCache.Listener> localCollection = this.owner.loader.takeListeners(this.key);
        if (localAsyncResult != null) {
            this.owner.loader.onError(localAsyncResult.getError());
        }
        if (!ImageCacheLoader.isValid(localImageRef)) {
            if (!paramAsyncFuture.isCancelled()) {
                // localThrowable is always null, so a null LoadResult reports a null error.
                this.owner.loader.notifyFailed(this.key, localCollection, localAsyncResult != null ? localAsyncResult.getError() : localThrowable);
            }
        } else {
            // The image is cached even when the future was cancelled. Only the dispatch to the
            // collected callbacks is skipped.
            this.owner.loader.imageCache.put(this.key, localImageRef);
            this.owner.loader.track(localImageRef);
            if (!paramAsyncFuture.isCancelled()) {
                this.owner.loader.notifyLoaded(this.key, localCollection, this.owner.loader.toDrawable(this.key, localImageRef));
            }
        }
    }

    @Override
    public void onFutureBegin(Future<LoadResult> paramAsyncFuture) {
    }

    @Override
    public void onFutureCancelled(Future<LoadResult> paramAsyncFuture) {
        synchronized (this.owner.loader.pendingLoads) {
            this.owner.loader.pendingLoads.remove(this.key);
        }
        for (ImageCache.Listener listener : this.owner.loader.takeListeners(this.key))
            listener.onCanceled(this.key.path);
    }
}
