/*
 * Gives out one database manager per name and opens a SQLite database through a lazily created
 * open helper. A caller takes the shared manager from getInstance, calls open to build the helper,
 * then calls getDatabase, which opens the writable database, wraps it and turns on write-ahead
 * logging. Upgrades and downgrades go to the listener given to open; without one, every table is
 * dropped. If opening fails, the file is deleted and opening is tried once more; a second failure
 * is reported and yields no database.
 */
package unnamed;

import com.tencent.component.app.ExceptionReporter;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


import java.util.concurrent.ConcurrentHashMap;

public class DatabaseManager
  implements DatabaseHelper
{
  /**
   * Shared across threads; getInstance adds entries and nothing removes them, so a name keeps
   * mapping to the same manager.
   */
  private static ConcurrentHashMap<String, DatabaseManager> instances = new ConcurrentHashMap();
  /**
   * Null until the first open call; getDatabase dereferences it, so open must run before
   * getDatabase.
   */
  private DatabaseManager.DbOpenHelper helper;

  @Override
  public void open(Context context, String name, int version)
  {
    open(context, name, version, null);
  }

  @Override
  public void open(Context context, String name, int version, DatabaseUpdates.DatabaseUpdateListener listener)
  {
    // Only the first open takes effect: later calls with another name, version or listener keep
    // the first helper.
    if (this.helper == null)
      this.helper = new DatabaseManager.DbOpenHelper(context, name, null, version, listener);
  }

  private void configureDatabase(DatabaseWrapper database)
  {
    if (database != null)
    {
      // auto_vacuum 0 turns off automatic shrinking of the file after deletes.
      database.execSQL("pragma auto_vacuum = 0 ");
      database.enableWriteAheadLogging();
      Cursor cursor = database.rawQuery("pragma journal_mode=\"WAL\"", null);
      if (cursor != null)
        cursor.close();
    }
  }

  @Override
  public DatabaseWrapper getDatabase()
  {
    // A new wrapper is made on each call; if opening failed twice the helper returns null and the
    // wrapper constructor throws IllegalArgumentException.
    SQLiteDatabaseWrapper wrapper = new SQLiteDatabaseWrapper(this.helper.getWritableDatabase());
    configureDatabase(wrapper);
    return wrapper;
  }

  // One manager per name, created lazily with double-checked locking.
  public static DatabaseManager getInstance(String name)
  {
    DatabaseManager manager = instances.get(name);
    if (manager == null)
      synchronized (DatabaseManager.class)
      {
        // The second lookup inside the lock stops two threads that both missed from each creating
        // a manager.
        manager = instances.get(name);
        if (manager == null)
        {
          manager = new DatabaseManager();
          instances.put(name, manager);
        }
      }
    return manager;
  }

  private DatabaseManager()
  {
  }

  public static class DbOpenHelper
    extends SQLiteOpenHelper
  {
    private final String name;
    private final Context context;
    private DatabaseUpdates.DatabaseUpdateListener listener;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseUpdates.DatabaseUpdateListener listener)
    {
      super(context, name, factory, version);
      // WAL is switched on while the file opens, before any thread holds a connection: switching
      // it on later throws while another thread is inside a query or transaction.
      setWriteAheadLoggingEnabled(true);
      this.name = name;
      this.context = context;
      this.listener = listener;
    }

    /**
     * Empty: no tables are created when the file is new.
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
      // Without a listener, any version change wipes every table.
      if (this.listener != null)
        this.listener.onDatabaseUpgrade(new SQLiteDatabaseWrapper(database), oldVersion, newVersion);
      else
        dropAllTables(database);
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
      if (this.listener != null)
        this.listener.onDatabaseDowngrade(new SQLiteDatabaseWrapper(database), oldVersion, newVersion);
      else
        dropAllTables(database);
    }

    private static void dropAllTables(SQLiteDatabase database)
    {
      if (database != null)
      {
        Cursor cursor = null;
        try
        {
          cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type ='table'", null);
          if (cursor != null)
            while (cursor.moveToNext())
              try
              {
                // A failure on one table is logged in the catch below and the loop goes on to the
                // remaining tables.
                String tableName = cursor.getString(0);
                database.execSQL("DROP TABLE IF EXISTS " + tableName);
                TableCache.remove(tableName);
              }
              catch (Throwable e)
              {
                LogDispatcher.errorWithThrowable("DBHelper", e.getMessage(), e);
              }
        }
        finally
        {
          com.tencent.component.utils.StreamUtils.closeQuietly(cursor);
        }
      }
    }

    // On failure the database file is deleted and opening is tried once more.
    @Override
    public SQLiteDatabase getWritableDatabase()
    {
      // Locks on the helper so two threads cannot delete and reopen the file at the same time.
      synchronized (this)
      {
        SQLiteDatabase database = null;
        try
        {
          database = super.getWritableDatabase();
        }
        catch (Throwable e)
        {
          // Removes the file named at construction, with all its data, before the single retry.
          deleteDatabase();
          try
          {
            database = super.getWritableDatabase();
          }
          catch (Throwable retryError)
          {
            // A second failure is reported and null is returned.
            handleException(retryError);
          }
        }
        return database;
      }
    }

    public void deleteDatabase()
    {
      this.context.deleteDatabase(this.name);
    }

    private static void handleException(Throwable e)
    {
      try
      {
        // Errors thrown by the reporter itself are swallowed, so handleException never throws.
        ExceptionReporter.getInstance().report(e);
      }
      catch (Throwable ignored)
      {
      }
    }
  }
}
