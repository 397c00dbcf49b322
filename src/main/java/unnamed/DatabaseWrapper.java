/*
 * Declares the database calls DatabaseUpdates and EntityManager make: transactions, queries, SQL
 * with bound arguments, state, closing. getPath() keys the created-table cache and the stored
 * table versions.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The database calls the ORM makes; {@link SQLiteDatabaseWrapper} hands them to SQLiteDatabase.
 */
public interface DatabaseWrapper {
    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    Cursor rawQuery(String sql, String[] selectionArgs);

    long insert(String table, String nullColumnHack, ContentValues values);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    boolean isReadOnly();

    boolean isOpen();

    String getPath();

    void close();

    boolean enableWriteAheadLogging();
}
