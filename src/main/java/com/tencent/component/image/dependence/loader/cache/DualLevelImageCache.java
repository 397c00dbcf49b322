/*
 * Keeps decoded images in two LRU levels keyed by K: one holds them strongly, the other through
 * soft references the garbage collector may clear. put stores an image in every enabled level, and
 * get prefers the strong entry, falling back to the soft one. Each synchronized get and put first
 * drains the reference queue, so soft entries whose image was collected are removed by key.
 */
package com.tencent.component.image.dependence.loader.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

import unnamed.DecodedImage;

/**
 * 双级图片缓存。
 * <p>
 * 强引用的在内存不足的时候也不容易被回收。<br/>
 * 软引用的比较容易被回收。
 * </p>
 */
class DualLevelImageCache<K>
{
    /**
     * handle soft reference
     * 
     */
    static final class SoftEntry<K> extends SoftReference<DecodedImage>
    {
        /**
         * Kept so expungeStale can remove this entry from the soft cache once its image is
         * collected.
         */
        final K key;

        /**
         * Read at construction, so the soft cache can still weigh the entry after the referent is
         * cleared.
         */
        final int size;

        public SoftEntry(K key, DecodedImage value, ReferenceQueue<DecodedImage> queue)
        {
            super(value, queue);
            this.key = key;
            size = value.getSize();
        }
    }

    /**
     * handle strong reference
     * 
     */
    static final class StrongEntry<K>
    {
        final K key;

        final DecodedImage value;

        final int size;

        public StrongEntry(K key, DecodedImage value)
        {
            super();
            this.key = key;
            this.value = value;
            size = value.getSize();
        }

        public DecodedImage getValue()
        {
            return value;
        }

    }

    private final com.tencent.component.cache.common.LruCache<K, StrongEntry<K>> strongCache;
    private final com.tencent.component.cache.common.LruCache<K, SoftEntry<K>> softCache;

    /**
     * Every SoftEntry registers here; not final because clear swaps in a fresh queue.
     */
    private ReferenceQueue<DecodedImage> referenceQueue = new ReferenceQueue<DecodedImage>();

    /**
     * Limits below 1 become 1, and put treats a limit of exactly 1 as that level switched off,
     * e.g. (0, 50) leaves only the soft level active.
     */
    public DualLevelImageCache(int strongCacheMaxSize, int softCacheMaxSize)
    {
        if (strongCacheMaxSize < 1)
        {
            strongCacheMaxSize = 1;
        }

        if (softCacheMaxSize < 1)
        {
            softCacheMaxSize = 1;
        }

        strongCache = new StrongLruCache(this, strongCacheMaxSize);
        softCache = new SoftLruCache(this, softCacheMaxSize);
    }

    public synchronized DecodedImage get(K key)
    {
        expungeStale();

        // Both levels are looked up even when the strong one hits, and the result is null if the
        // strong entry is missing and the soft image was cleared.
        StrongEntry<K> strongEntry = strongCache.get(key);
        SoftEntry<K> softEntry = softCache.get(key);

        DecodedImage value = null;
        if (strongEntry != null)
        {
            value = strongEntry.getValue();
        }

        if (value == null && softEntry != null)
        {
            value = softEntry.get();
        }

        return value;
    }

    public synchronized void put(K key, DecodedImage value)
    {
        expungeStale();

        if (value == null || value.isReady())
        {
            return;
        }

        if (strongCache.maxSize() > 1) // 内存强引用缓存队列不关闭
        {
            strongCache.put(key, new StrongEntry<K>(key, value));
        }

        if (softCache.maxSize() > 1) // 内存软引用缓存队列不关闭
        {
            softCache.put(key, new SoftEntry<K>(key, value, referenceQueue));
        }
    }

    public synchronized void clear()
    {
        strongCache.evictAll();
        softCache.evictAll();
        // With a new queue, references from entries created before clear are never polled, so they
        // cannot remove entries put later under the same key.
        referenceQueue = new ReferenceQueue<DecodedImage>();
    }

    public int size()
    {
        return Math.max(strongCache.maxSize(), softCache.maxSize());
    }

    // 移除已被回收的软引用条目
    private void expungeStale()
    {
        // The cast holds because only SoftEntry objects register with this queue, and the loop
        // ends once poll finds nothing more.
        SoftEntry<K> entry = (SoftEntry<K>) referenceQueue.poll();
        while (entry != null)
        {
            softCache.remove(entry.key);

            entry = (SoftEntry<K>) referenceQueue.poll();
        }
    }

    public interface CacheValue<V>
    {
    }
}
