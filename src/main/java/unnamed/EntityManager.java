/*
 * Opens one database file through a DatabaseManager per file and hands out a DatabaseUpdates
 * object for each class and table suffix, cached so repeated requests share one instance. Every
 * table shares the same helper and connection. clearTables works apart from any instance: it walks
 * the app's database files, resets each chosen one, and reports each through a RecordCallback.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.component.db.util.DatabaseUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One database file and the tables opened in it, one {@link DatabaseUpdates} per class and
 * table suffix.
 */
public class EntityManager {

    /**
     * Told of each database that {@link #clearTables} cleared.
     */
    public static abstract class RecordCallback {
        /**
         * Kept for subclasses, which receive the context they were built with.
         */
        protected final Context context;

        public RecordCallback(Context context) {
            this.context = context;
        }

        public abstract void onRecord(DatabaseUtils.DataBaseRecord record);
    }

    private final Context context;
    private final DatabaseHelper helper;
    private final ConcurrentHashMap<String, DatabaseUpdates<?>> tables = new ConcurrentHashMap<String, DatabaseUpdates<?>>();

    private EntityManager(Context context, DatabaseHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    /**
     * @param name   the database name
     * @param dbName the database file path when it lives outside the app's database directory,
     *               else null
     */
    public static EntityManager create(Context context, int version, String name, String dbName,
                                       DatabaseUpdates.DatabaseUpdateListener callback) {
        // When dbName is given, that file path replaces name both as the DatabaseManager key and
        // as the file opened.
        String file = dbName != null ? dbName : name;
        DatabaseManager manager = DatabaseManager.getInstance(file);
        // The application context is used so the manager and the tables do not hold an Activity.
        manager.open(context.getApplicationContext(), file, version, callback);
        return new EntityManager(context.getApplicationContext(), manager);
    }

    public void close() {
        helper.getDatabase().close();
    }

    /**
     * The cast is sound because the cache key includes the class name, so a key only ever maps to
     * a DatabaseUpdates of that class.
     */
    @SuppressWarnings("unchecked")
    public <T> DatabaseUpdates<T> query(Class<T> clazz, String tableSuffix, DatabaseUpdates.TableUpdateListener listener) {
        // A null suffix gives the key "<class>/null", separate from an empty suffix, though both
        // name the same table.
        String key = clazz.getName() + "/" + tableSuffix;
        DatabaseUpdates<?> table = tables.get(key);
        if (table == null) {
            table = new DatabaseUpdates<T>(context, helper, clazz, tableSuffix, listener);
            // If two threads miss at once, putIfAbsent keeps the first instance and both return
            // it. The listener given by the later call is dropped, as it is on every cached hit.
            DatabaseUpdates<?> existing = tables.putIfAbsent(key, table);
            if (existing != null) {
                table = existing;
            }
        }
        return (DatabaseUpdates<T>) table;
    }

    /**
     * Drops the tables of the app's databases.
     *
     * @param excludeNames databases to leave alone, or null
     * @param onlyNames    the only databases to clear, or null for all
     */
    public static void clearTables(Context context, RecordCallback callback, List<String> excludeNames, List<String> onlyNames) {
        for (String name : context.databaseList()) {
            // Skips SQLite's rollback-journal and write-ahead-log side files. excludeNames wins
            // over onlyNames for a name in both.
            if (name.endsWith("-journal") || name.endsWith("-wal") || name.endsWith("-shm")
                    || (excludeNames != null && excludeNames.contains(name))
                    || (onlyNames != null && !onlyNames.contains(name))) {
                continue;
            }
            File file = context.getDatabasePath(name);
            SQLiteDatabase database = null;
            try {
                database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                // The version is read after the reset, from the same open connection.
                DatabaseUtils.resetDatabase(new SQLiteDatabaseWrapper(database));
                DatabaseUtils.DataBaseRecord record = new DatabaseUtils.DataBaseRecord();
                record.dbName = name;
                record.version = database.getVersion();
                record.openHelperClass = DatabaseManager.class.getName();
                if (callback != null) {
                    callback.onRecord(record);
                }
            } catch (Throwable e) {
                LogDispatcher.errorWithThrowable("EntityManager", "cannot clear " + name, e);
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        }
    }
}
