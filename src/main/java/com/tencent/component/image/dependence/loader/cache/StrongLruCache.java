/*
 * LRU cache for the strong level of DualLevelImageCache: sizeOf casts each value to a StrongEntry
 * and returns its recorded size, and a value of any other type throws ClassCastException.
 */
package com.tencent.component.image.dependence.loader.cache;

/**
 * Strong LRU Implement
 * 
 */
class StrongLruCache extends com.tencent.component.cache.common.LruCache
{
    final DualLevelImageCache owner;

    StrongLruCache(DualLevelImageCache owner, int sizeLimit)
    {
        super(sizeLimit);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value)
    {
        return entrySize(key, (DualLevelImageCache.StrongEntry) value);
    }

    protected int entrySize(Object key, DualLevelImageCache.StrongEntry value)
    {
        return value.size;
    }
}
