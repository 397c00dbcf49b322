package com.tencent.component.utils.collections;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A map from a key to a set of values.
 */
public class MultiHashMap<K, V> extends HashMap<K, HashSet<V>> {

	public void add(K key, V value) {
		HashSet<V> set = get(key);
		if (set == null) {
			set = new HashSet<V>();
			put(key, set);
		}
		set.add(value);
	}

	/** Removes one value of the key; the key goes when its last value does. */
	@Override
	public boolean remove(Object key, Object value) {
		HashSet<V> set = get(key);
		if (set == null || !set.remove(value)) {
			return false;
		}
		if (set.isEmpty()) {
			remove(key);
		}
		return true;
	}

	public int sizeOf(K key) {
		HashSet<V> set = get(key);
		return set == null ? 0 : set.size();
	}
}
