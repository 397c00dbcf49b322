/*
 * Factory for empty HashMaps whose key and value types are inferred.
 */
package com.tencent.base.util;

import java.util.HashMap;
import java.util.Map;

public class CollectionUtils {

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }
}
