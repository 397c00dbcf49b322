package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tables already created in this process, by name and the path of the database holding each, so
 * each is checked and created once in each database.
 */
public class TableCache {
    private static final Map<String, Set<String>> tables = new HashMap<String, Set<String>>();

    public static synchronized boolean contains(String tableName, String databasePath) {
        return tables.containsKey(tableName) && tables.get(tableName).contains(databasePath);
    }

    public static synchronized void put(String tableName, String databasePath) {
        if (!tables.containsKey(tableName)) {
            tables.put(tableName, new HashSet<String>());
        }
        tables.get(tableName).add(databasePath);
    }

    /**
     * Forgets the table in every database: the next use checks and creates it again.
     */
    public static synchronized void remove(String tableName) {
        tables.remove(tableName);
    }
}
