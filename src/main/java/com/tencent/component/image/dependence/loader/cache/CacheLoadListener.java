/*
 * Finishes one pending image load for a key. On completion it removes the key from the loader's
 * pending map under that map's lock. It then transforms the decoded image and collects the key's
 * listeners. A valid image is cached and tracked even if the future was cancelled, although
 * listeners hear only when it was not. On cancellation the listeners get onCanceled with the key's
 * path.
 */
package com.tencent.component.image.dependence.loader.cache;

import com.tencent.component.utils.thread.Future;
import com.tencent.component.utils.thread.FutureListener;

import java.util.Collection;

import unnamed.DecodedImage;

class CacheLoadListener implements FutureListener<LoadResult> {
    final CacheLoadTask owner;
    final CacheKey key;

    CacheLoadListener(CacheLoadTask owner, CacheKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onFutureDone(Future<LoadResult> future) {
        synchronized (this.owner.loader.pendingLoads) {
            this.owner.loader.pendingLoads.remove(this.key);
        }
        LoadResult result = future.get();
        DecodedImage image;
        if (result == null) {
            image = null;
        } else {
            image = this.owner.loader.transform(result.getResult(), this.key);
        }
        Collection<ImageCache.Listener> listeners = this.owner.loader.takeListeners(this.key);
        if (result != null) {
            // Whenever a result exists, onError receives its error, which may be null.
            this.owner.loader.onError(result.getError());
        }
        // On failure the loader caches nothing, and a cancelled future notifies no one.
        if (!ImageCacheLoader.isValid(image)) {
            if (!future.isCancelled()) {
                // A null LoadResult reports a null error.
                this.owner.loader.notifyFailed(this.key, listeners, result != null ? result.getError() : null);
            }
        } else {
            this.owner.loader.imageCache.put(this.key, image);
            this.owner.loader.track(image);
            if (!future.isCancelled()) {
                this.owner.loader.notifyLoaded(this.key, listeners, this.owner.loader.toDrawable(this.key, image));
            }
        }
    }

    @Override
    public void onFutureBegin(Future<LoadResult> future) {
    }

    @Override
    public void onFutureCancelled(Future<LoadResult> future) {
        synchronized (this.owner.loader.pendingLoads) {
            this.owner.loader.pendingLoads.remove(this.key);
        }
        for (ImageCache.Listener listener : this.owner.loader.takeListeners(this.key))
            listener.onCanceled(this.key.path);
    }
}
