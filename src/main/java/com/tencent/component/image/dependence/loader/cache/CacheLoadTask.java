package com.tencent.component.image.dependence.loader.cache;

import com.tencent.component.cache.common.BufferPool;
import com.tencent.component.utils.thread.ThreadPool;

import unnamed.BitmapDecodeTask;
import unnamed.DecodeTask2;
import unnamed.DecodedImage;

/**
 * Pool job that decodes one cache key's file. It is its own decode source: the memory cache is
 * looked in first, and the file itself is decoded (no encoded copy is kept).
 */
final class CacheLoadTask implements ThreadPool.Job<LoadResult>, DecodeTask2.DecodeSource {
    final ImageCacheLoader loader;
    final CacheKey key;
    final ImageRequest request;

    CacheLoadTask(ImageCacheLoader loader, CacheKey key, ImageRequest request) {
        this.loader = loader;
        this.key = key;
        this.request = request;
    }

    @Override
    public LoadResult run(ThreadPool.JobContext jc) {
        DecodeResult decoded = new BitmapDecodeTask(request, this, key.config).decode(jc);
        LoadResult result = new LoadResult();
        result.setResult(decoded.getImage());
        result.setError(decoded.getError());
        return result;
    }

    @Override
    public DecodedImage getCachedImage(ImageRequest request) {
        return loader.imageCache.get(key);
    }

    @Override
    public BufferPool.Buffer createEntry() {
        return null;
    }

    @Override
    public boolean fillEntry(ImageRequest request, BufferPool.Buffer entry) {
        return false;
    }

    @Override
    public void closeEntry(BufferPool.Buffer entry) {
    }

    @Override
    public void saveEncoded(ImageRequest request, byte[] data) {
    }
}
