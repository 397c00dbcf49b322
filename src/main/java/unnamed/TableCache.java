package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Names of the tables already created in this process, so each is checked and created once.
 */
public class TableCache {
    private static final Set<String> tables = Collections.synchronizedSet(new HashSet<String>());

    public static boolean contains(String tableName) {
        return tables.contains(tableName);
    }

    public static void put(String tableName) {
        tables.add(tableName);
    }

    public static void remove(String tableName) {
        tables.remove(tableName);
    }
}
