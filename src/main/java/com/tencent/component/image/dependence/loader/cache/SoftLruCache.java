/*
 * LRU cache for the soft level of DualLevelImageCache: sizeOf casts each value to a SoftEntry and
 * returns the size recorded when that entry was created, so weighing never touches the possibly
 * cleared image.
 */
package com.tencent.component.image.dependence.loader.cache;

/**
 * Soft LRU Cache Implement
 * 
 */
class SoftLruCache extends com.tencent.component.cache.common.LruCache
{
    final DualLevelImageCache owner;

    SoftLruCache(DualLevelImageCache owner, int sizeLimit)
    {
        super(sizeLimit);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value)
    {
        return entrySize(key, (DualLevelImageCache.SoftEntry) value);
    }

    protected int entrySize(Object key, DualLevelImageCache.SoftEntry value)
    {
        return value.size;
    }
}
