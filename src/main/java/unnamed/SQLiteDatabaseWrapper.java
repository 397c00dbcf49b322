/*
 * Adapts an Android SQLiteDatabase to the DatabaseWrapper interface, passing each call straight to
 * the wrapped database.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteDatabaseWrapper
  implements DatabaseWrapper
{
  /**
   * Set once in the constructor and never null afterwards.
   */
  private SQLiteDatabase database;

  public SQLiteDatabaseWrapper(SQLiteDatabase database)
  {
    // Rejecting null here lets every method use the database without checks;
    // DatabaseManager.getDatabase reaches this when opening has failed twice.
    if (database != null)
    {
      this.database = database;
      return;
    }
    throw new IllegalArgumentException("SQLiteDatabase cannot be null!");
  }

  @Override
  public void beginTransaction()
  {
    // Work done after this is rolled back unless setTransactionSuccessful is called before
    // endTransaction.
    this.database.beginTransaction();
  }

  @Override
  public void endTransaction()
  {
    this.database.endTransaction();
  }

  @Override
  public void setTransactionSuccessful()
  {
    this.database.setTransactionSuccessful();
  }

  @Override
  public Cursor rawQuery(String sql, String[] selectionArgs)
  {
    return this.database.rawQuery(sql, selectionArgs);
  }

  @Override
  public long insert(String table, String nullColumnHack, ContentValues values)
  {
    return this.database.insert(table, nullColumnHack, values);
  }

  @Override
  public void execSQL(String sql)
  {
    this.database.execSQL(sql);
  }

  @Override
  public void execSQL(String sql, Object[] bindArgs)
  {
    this.database.execSQL(sql, bindArgs);
  }

  @Override
  public boolean isReadOnly()
  {
    return this.database.isReadOnly();
  }

  @Override
  public boolean isOpen()
  {
    return this.database.isOpen();
  }

  @Override
  public String getPath()
  {
    return this.database.getPath();
  }

  @Override
  public void close()
  {
    // Closes the underlying database itself, so any other wrapper over the same instance stops
    // working too.
    this.database.close();
  }

  @Override
  public boolean enableWriteAheadLogging()
  {
    // Returns false when the platform cannot turn on write-ahead logging, for example on an
    // in-memory database.
    return this.database.enableWriteAheadLogging();
  }
}
