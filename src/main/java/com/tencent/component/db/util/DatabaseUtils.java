/*
 * Helpers that shape SQLite tables for entity classes. buildCreateSql writes the CREATE statement
 * from key and column info, and resetDatabase drops all user tables. upgradeTable migrates one
 * table by renaming it, recreating it with buildCreateSql and copying the old rows across.
 * listTables feeds both of the latter by reading sqlite_master. After a table is dropped or
 * rebuilt, its TableCache entry is removed.
 */
package com.tencent.component.db.util;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ColumnInfo;
import unnamed.DatabaseWrapper;
import unnamed.KeyInfo;
import unnamed.LogDispatcher;
import unnamed.TableCache;

/**
 * 建表、清库和升级表结构的工具
 */
public class DatabaseUtils {

    /**
     * One database that was cleared, as handed to the clearing callback.
     */
    public static class DataBaseRecord {
        public String dbName;
        public int version;
        public String openHelperClass;
    }

    /**
     * CREATE TABLE IF NOT EXISTS with the keys as primary key; an auto-increment key becomes
     * INTEGER PRIMARY KEY AUTOINCREMENT.
     */
    public static String buildCreateSql(String tableName, List<KeyInfo> keys, Collection<ColumnInfo> columns) {
        // E.g. table t with plain keys a and b and column c gives "CREATE TABLE IF NOT EXISTS t
        // (<a def>, <b def>, <c def>, PRIMARY KEY (a, b))".
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        StringBuilder primary = new StringBuilder();
        boolean autoIncrement = false;
        boolean first = true;
        for (KeyInfo key : keys) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // An auto-increment key is declared inline; once one is seen, no table-level PRIMARY
            // KEY clause is written, even if other keys were collected.
            if (key.isAutoIncrement()) {
                sb.append(key.getColumnName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                autoIncrement = true;
            } else {
                sb.append(key.getDefinition());
                primary.append(primary.length() > 0 ? ", " : "").append(key.getColumnName());
            }
        }
        for (ColumnInfo column : columns) {
            // first is shared with the key loop, so the comma is placed correctly whether or not
            // there were keys.
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(column.getDefinition());
        }
        if (primary.length() > 0 && !autoIncrement) {
            sb.append(", PRIMARY KEY (").append(primary).append(")");
        }
        return sb.append(")").toString();
    }

    private static List<String> listTables(DatabaseWrapper db) {
        ArrayList<String> tables = new ArrayList<String>();
        // Internal tables such as sqlite_sequence are skipped by the sqlite_ prefix.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return tables;
    }

    /**
     * Drops every table of the database.
     */
    public static void resetDatabase(DatabaseWrapper db) {
        // A null database is a no-op.
        if (db == null) {
            return;
        }
        for (String table : listTables(db)) {
            // Each drop is tried on its own, so one failure is logged and the rest still go; the
            // cache entry is cleared only after a successful drop.
            try {
                db.execSQL("DROP TABLE IF EXISTS " + table);
                TableCache.remove(table);
            } catch (Throwable e) {
                LogDispatcher.errorWithThrowable("DatabaseUtils", e.getMessage(), e);
            }
        }
    }

    /**
     * Rebuilds the table for the class's current columns, keeping the values of the columns the
     * old table already had; new columns start empty.
     */
    public static void upgradeTable(String tableName, Class<?> entityClass, DatabaseWrapper db) {
        // A table that does not exist yet is left for normal creation.
        if (!listTables(db).contains(tableName)) {
            return;
        }
        ArrayList<String> oldColumns = new ArrayList<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        try {
            while (cursor.moveToNext()) {
                oldColumns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        ArrayList<KeyInfo> keys = TableUtils.getKeyList(entityClass);
        Collection<ColumnInfo> columns = TableUtils.getColumnMap(entityClass, null).values();
        String oldTable = tableName + "_old";
        // All five steps share one transaction, so a failure before setTransactionSuccessful rolls
        // back to the original table.
        db.beginTransaction();
        try {
            // Clears any leftover _old table, so the rename cannot collide.
            db.execSQL("DROP TABLE IF EXISTS " + oldTable);
            db.execSQL(TableUtils.buildRenameSql(tableName, oldTable));
            db.execSQL(buildCreateSql(tableName, keys, columns));
            String copy = TableUtils.buildCopyTableSql(tableName, oldTable, keys, columns, oldColumns, oldColumns);
            // With no copy statement there is nothing to carry over, and the new table starts
            // empty.
            if (copy != null && copy.length() > 0) {
                db.execSQL(copy);
            }
            db.execSQL("DROP TABLE " + oldTable);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only when no exception escaped, so cached table info is dropped only after a
        // completed rebuild.
        TableCache.remove(tableName);
    }
}
