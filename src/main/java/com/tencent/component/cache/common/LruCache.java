/*
 * A size-bounded map that evicts entries in least-recently-accessed order. The LinkedHashMap runs
 * in access order, so get and put move a key to the end and iteration starts at the eldest. put
 * adjusts the running size, and trimToSize removes entries from the front until the total fits.
 * get, put, remove and evictAll all hold the instance lock.
 */
package com.tencent.component.cache.common;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds entries up to a total size (sizeOf, 1 an entry unless a subclass weighs
 * them) and drops the least recently used ones beyond it.
 */
public class LruCache<K, V> {
    /**
     * The third argument true selects access order, the basis of LRU eviction.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruCache(int maxSize) {
        if (maxSize <= 0)
            throw new IllegalArgumentException("maxSize <= 0");
        this.maxSize = maxSize;
    }

    public final synchronized V get(K key) {
        return map.get(key);
    }

    public final synchronized V put(K key, V value) {
        V previous = map.put(key, value);
        // Replacing a key adds the new weight and subtracts the old. E.g. with maxSize 2, putting
        // a, b and c leaves size 3, and the trim drops a to reach 2.
        size += sizeOf(key, value);
        if (previous != null)
            size -= sizeOf(key, previous);
        trimToSize(maxSize);
        return previous;
    }

    public final synchronized V remove(K key) {
        V previous = map.remove(key);
        if (previous != null)
            size -= sizeOf(key, previous);
        return previous;
    }

    public final synchronized void evictAll() {
        // A limit of -1 is below any size, so every entry is removed.
        trimToSize(-1);
    }

    public final int maxSize() {
        return maxSize;
    }

    protected int sizeOf(K key, V value) {
        return 1;
    }

    private void trimToSize(int limit) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (size > limit && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            it.remove();
            size -= sizeOf(eldest.getKey(), eldest.getValue());
        }
        // An empty map forces size back to 0, whatever the subtracted weights summed to.
        if (map.isEmpty())
            size = 0;
    }
}
