/*
 * A process-wide cache of computed text layouts, keyed by width, line limit and text. Single
 * entries and the whole map sit behind soft references, so the garbage collector may drop either
 * one under memory pressure, and lookups then simply miss. get hands back a fresh copy, so callers
 * can change the lists without touching the cached entry.
 */
package com.lanvevan.celltextview;

import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public class TextLayoutCache {
    private static final String TAG = TextLayoutCache.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile TextLayoutCache instance = null;
    private static Object lock = new Object();

    private SoftReference<HashMap<CacheKey, SoftReference<CachedLayout>>> softMap;
    private SparseArray<SoftReference<ArrayList<TextCell>>> cellCache =
            new SparseArray<SoftReference<ArrayList<TextCell>>>();

    private TextLayoutCache() {
    }

    public static TextLayoutCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TextLayoutCache();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new empty map whenever the soft reference was never set or has been cleared, so
     * callers always get a usable map.
     */
    private HashMap<CacheKey, SoftReference<CachedLayout>> getMap() {
        HashMap<CacheKey, SoftReference<CachedLayout>> map = null;
        if (softMap != null) {
            map = softMap.get();
        }
        if (map == null) {
            map = new HashMap<CacheKey, SoftReference<CachedLayout>>();
            softMap = new SoftReference<HashMap<CacheKey,
                    SoftReference<CachedLayout>>>(map);
        }
        return map;
    }

    public void put(int maxWidth, int maxLine, String content, CachedLayout layout) {

        CacheKey key = new CacheKey(maxWidth, maxLine, content);
        // A later put with an equal key replaces the earlier entry.
        getMap().put(key, new SoftReference<CachedLayout>(layout));
    }

    public CachedLayout get(int maxWidth, int maxLine, String content) {
        CachedLayout layout = null;
        // Null or empty text is never looked up and yields null.
        if (TextUtils.isEmpty(content)) {
            return layout;
        }
        CacheKey key = new CacheKey(maxWidth, maxLine, content);
        HashMap<CacheKey, SoftReference<CachedLayout>> map = getMap();
        SoftReference<CachedLayout> reference = map.get(key);
        if (reference != null) {
            layout = reference.get();
            if (layout != null) {
                layout = layout.copy();//必须复制
            } else {
                // A cleared reference means the layout was collected, so the dead entry is
                // dropped.
                map.remove(key);
            }
        }
        return layout;
    }

    /**
     * height holds the maxLine value passed by put and get.
     */
    static class CacheKey {
        public int width;
        public int height;
        public String text;

        public CacheKey(int width, int height, String text) {
            this.width = width;
            this.height = height;
            this.text = text;
        }

        @Override
        public int hashCode() {
            // Sums the parts: width 300, maxLine 2 and text "ab" (hash 3105) give 3407. The pair
            // (2, 300) hashes the same, but equals tells the two keys apart.
            return width + height + (text == null ? 0 : text.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            if (getClass() == obj.getClass()) {
                CacheKey key = (CacheKey) obj;
                if (this.width == key.width && this.height == key.height && this.text.equals(key.text)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public static class CachedLayout {
        public ArrayList<CellTextView.Segment> cells;
        public ArrayList<Integer> breakPoints;
        public int lineCount;

        public CachedLayout(ArrayList<CellTextView.Segment> c, ArrayList<Integer> p, int ln) {
            // The lists are cloned shallowly, so the cache and each copy own separate lists but
            // share the Segment objects inside them.
            cells = (ArrayList<CellTextView.Segment>) c.clone();
            breakPoints = (ArrayList<Integer>) p.clone();
            lineCount = ln;
        }

        public CachedLayout copy() {
            CachedLayout layout = new CachedLayout(cells, breakPoints,
                    lineCount);
            return layout;
        }
    }

}
