/*
 * Maps an annotated entity class to a single SQLite table and back. The constructor reads the key
 * and column lists once. Each public operation first goes through open(), which creates the table
 * and runs the version check until TableCache records the table for that database path. Writes
 * build positional-parameter INSERT OR REPLACE or DELETE statements, with batches wrapped in a
 * transaction. Reads build a SELECT from a Selector and rebuild each row into a new instance by
 * reflection.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.component.db.util.DatabaseUtils;
import com.tencent.component.db.util.TableUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One table of a database, holding the records of a class whose fields carry @Column and @Key.
 * The table is created on first use; when the class's @Table version differs from the stored
 * one, the {@link TableUpdateListener} is told first. Values are bound as parameters.
 */
public class DatabaseUpdates<T> {

    public interface DatabaseUpdateListener {
        void onDatabaseUpgrade(DatabaseWrapper database, int oldVersion, int newVersion);

        void onDatabaseDowngrade(DatabaseWrapper database, int oldVersion, int newVersion);
    }

    public interface TableUpdateListener {
        void onTableUpgrade(DatabaseWrapper database, Class<?> entityClass, String tableName, int oldVersion, int newVersion);

        void onTableDowngrade(DatabaseWrapper database, Class<?> entityClass, String tableName, int oldVersion, int newVersion);
    }

    /**
     * Preferences file that stores, under "<database path>:<table name>", the last table version
     * seen, so a change is noticed on the next first open.
     */
    private static final String VERSION_PREFS = "db_table_versions";

    private final Context context;
    private final DatabaseHelper helper;
    private final Class<T> entityClass;
    private final String tableName;
    /**
     * Key columns, written before the plain columns; an empty list (never null) means no key, so
     * findById returns null and delete(T) does nothing.
     */
    private final ArrayList<KeyInfo> keys;
    private final ArrayList<ColumnInfo> columns;
    private final TableUpdateListener listener;

    /**
     * A null or empty suffix keeps the class's table name; with a suffix, a class table "user" and
     * suffix "a" give the table "user_a".
     */
    public DatabaseUpdates(Context context, DatabaseHelper helper, Class<T> entityClass, String tableSuffix,
                           TableUpdateListener listener) {
        this.context = context;
        this.helper = helper;
        this.entityClass = entityClass;
        String name = TableUtils.getTableName(entityClass, null);
        this.tableName = TextUtils.isEmpty(tableSuffix) ? name : name + "_" + tableSuffix;
        ArrayList<KeyInfo> keyList = TableUtils.getKeyList(entityClass);
        this.keys = keyList != null ? keyList : new ArrayList<KeyInfo>();
        this.columns = new ArrayList<ColumnInfo>(TableUtils.getColumnMap(entityClass, null).values());
        this.listener = listener;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Double-checked: the unsynchronized test skips the lock on later calls, and the second test
     * under the lock stops two threads from both running checkVersion and CREATE. The version
     * check runs before the create statement, so the listener sees the table as it was stored. The
     * TableCache entry is added only after both succeed, so a failure retries on the next call.
     */
    private DatabaseWrapper open() {
        DatabaseWrapper db = helper.getDatabase();
        if (!TableCache.contains(tableName, db.getPath())) {
            synchronized (DatabaseUpdates.class) {
                if (!TableCache.contains(tableName, db.getPath())) {
                    checkVersion(db);
                    db.execSQL(DatabaseUtils.buildCreateSql(tableName, keys, columns));
                    TableCache.put(tableName, db.getPath());
                }
            }
        }
        return db;
    }

    /**
     * Compares the class's table version, and the versions of its nested column types, with the
     * ones stored for this table, and tells the listener of a change before the table is used.
     */
    private void checkVersion(DatabaseWrapper db) {
        // The version key joins the database path and table name, so the same table in two
        // database files keeps separate versions.
        SharedPreferences sp = context.getSharedPreferences(VERSION_PREFS, Context.MODE_PRIVATE);
        String key = db.getPath() + ":" + tableName;
        int version = TableUtils.getTableVersion(entityClass);
        // -1 means no version stored yet, as on the first open in this database.
        int stored = sp.getInt(key, -1);
        // Run before the listener, so changes in nested column types count as an upgrade even when
        // the class version is unchanged. For example, stored 2 and class version 3 give
        // onTableUpgrade(2, 3); stored 3 and version 2 give onTableDowngrade(3, 2). On a first
        // open, only a nested change calls the listener, with -1 as the old version.
        boolean nestedChanged = TableUtils.checkAndUpdateVersion(key, sp, TableUtils.getColumnMap(entityClass, null));
        if (listener != null) {
            if (stored != -1 && version < stored) {
                listener.onTableDowngrade(db, entityClass, tableName, stored, version);
            } else if ((stored != -1 && version > stored) || nestedChanged) {
                listener.onTableUpgrade(db, entityClass, tableName, stored, version);
            }
        }
        // Written whether or not a listener exists or was called, so the same change is not
        // reported twice; commit writes synchronously.
        sp.edit().putInt(key, version).commit();
    }

    /**
     * Inserts the record, or replaces the one with the same key. A 0 in an auto-increment key is
     * filled with the new row id.
     */
    public void save(T entity) {
        if (entity != null) {
            insertRow(open(), entity);
        }
    }

    /**
     * Null entries are skipped. One transaction makes the batch all-or-nothing, and it is not
     * committed if any insert throws.
     */
    public void saveAll(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        DatabaseWrapper db = open();
        db.beginTransaction();
        try {
            for (T entity : entities) {
                if (entity != null) {
                    insertRow(db, entity);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties the table and saves the records, in one transaction.
     */
    public void replaceAll(Collection<T> entities) {
        // The delete and inserts share one transaction, so a failure leaves the old rows in place;
        // a null collection just empties the table.
        DatabaseWrapper db = open();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM " + tableName);
            if (entities != null) {
                for (T entity : entities) {
                    if (entity != null) {
                        insertRow(db, entity);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds the column list and "?" marks in the same order as args. For example, an
     * auto-increment key id = 0 and columns name and age give "INSERT OR REPLACE INTO t (name,age)
     * VALUES (?,?)" with two args, and id is then set from last_insert_rowid().
     */
    private void insertRow(DatabaseWrapper db, T entity) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        ArrayList<Object> args = new ArrayList<Object>();
        KeyInfo generated = null;
        for (KeyInfo key : keys) {
            Object value = key.getColumnValue(entity);
            // A null or zero auto-increment key is left out so SQLite assigns it; a non-zero value
            // is written and replaces any row with that key. The cast assumes a numeric key.
            if (key.isAutoIncrement() && (value == null || ((Number) value).longValue() == 0)) {
                generated = key;
                continue;
            }
            appendValue(names, marks, args, key.getColumnName(), value);
        }
        for (ColumnInfo column : columns) {
            appendValue(names, marks, args, column.getColumnName(), column.getColumnValue(entity));
        }
        // With no values at all, a column list would be empty SQL, so DEFAULT VALUES is used
        // instead.
        String sql = names.length() == 0
                ? "INSERT OR REPLACE INTO " + tableName + " DEFAULT VALUES"
                : "INSERT OR REPLACE INTO " + tableName + " (" + names + ") VALUES (" + marks + ")";
        db.execSQL(sql, args.toArray());
        // Only read back when a key was left out. It uses the same connection just after the
        // insert, so last_insert_rowid() is that row's id.
        if (generated != null) {
            Cursor cursor = db.rawQuery("SELECT last_insert_rowid()", null);
            try {
                if (cursor.moveToFirst()) {
                    generated.setFieldValue(entity, cursor, 0);
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Prepends a comma to both builders after the first entry, keeping names, marks and args
     * aligned one to one.
     */
    private static void appendValue(StringBuilder names, StringBuilder marks, List<Object> args, String name, Object value) {
        if (names.length() > 0) {
            names.append(',');
            marks.append(',');
        }
        names.append(name);
        marks.append('?');
        args.add(value);
    }

    public List<T> findAll() {
        return query(null);
    }

    /**
     * @param selector where, order and limit; null gives every record
     */
    public List<T> query(Selector selector) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName);
        String[] args = null;
        if (selector != null) {
            if (selector.getWhere() != null) {
                sql.append(" WHERE ").append(selector.getWhere());
                args = selector.getWhereArgs();
            }
            if (selector.getOrderBy() != null) {
                sql.append(" ORDER BY ").append(selector.getOrderBy());
            }
            // A negative limit means no LIMIT clause.
            if (selector.getLimit() >= 0) {
                sql.append(" LIMIT ").append(selector.getLimit());
            }
        }
        ArrayList<T> result = new ArrayList<T>();
        Cursor cursor = open().rawQuery(sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * The first record the selector finds, or null.
     */
    public T find(Selector selector) {
        // The limit of 1 stops the query reading past the first row.
        List<T> found = query(selector.limit(1));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The record whose first key equals id, or null.
     */
    public T findById(Object id) {
        // Matches only the first key column, so for a multi-key table other rows may share that
        // value and the first one found is returned.
        return keys.isEmpty() ? null : find(Selector.create(keys.get(0).getColumnName(), "=", id));
    }

    /**
     * Needs a no-argument constructor, which may be private because setAccessible is called. Any
     * reflection failure becomes an IllegalStateException naming the class.
     */
    private T read(Cursor cursor) {
        T entity;
        try {
            Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(entityClass.getName() + " needs a constructor without arguments", e);
        }
        for (KeyInfo key : keys) {
            readColumn(cursor, entity, key);
        }
        for (ColumnInfo column : columns) {
            readColumn(cursor, entity, column);
        }
        return entity;
    }

    private static void readColumn(Cursor cursor, Object entity, ColumnInfo column) {
        // A column missing from the result (index -1) is skipped, so its field keeps the value the
        // constructor gave it.
        int index = cursor.getColumnIndex(column.getColumnName());
        if (index >= 0) {
            column.setFieldValue(entity, cursor, index);
        }
    }

    /**
     * @param selector null deletes every record
     */
    public void delete(Selector selector) {
        // A selector without a where clause deletes every row, the same as clear().
        if (selector == null || selector.getWhere() == null) {
            clear();
        } else {
            open().execSQL("DELETE FROM " + tableName + " WHERE " + selector.getWhere(), selector.getWhereArgs());
        }
    }

    /**
     * Deletes the record with the entity's keys.
     */
    public void delete(T entity) {
        if (entity == null || keys.isEmpty()) {
            return;
        }
        // ANDs an equality test on every key column with the entity's values, so only the row with
        // that exact key is deleted.
        Selector selector = Selector.create();
        for (KeyInfo key : keys) {
            selector.and(key.getColumnName(), "=", key.getColumnValue(entity));
        }
        delete(selector);
    }

    public void deleteAll(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        DatabaseWrapper db = open();
        // Each delete runs inside this transaction, so the whole batch is committed together or
        // not at all.
        db.beginTransaction();
        try {
            for (T entity : entities) {
                delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void clear() {
        open().execSQL("DELETE FROM " + tableName);
    }

    /**
     * Closes the database the helper returns, which other tables built on the same helper also
     * use.
     */
    public void close() {
        helper.getDatabase().close();
    }
}
