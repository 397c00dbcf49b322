/*
 * Handles a database version change in either direction by logging the old and new versions and
 * then dropping every table in the database.
 */
package unnamed;

import android.database.Cursor;

import com.tencent.component.utils.StreamUtils;

public class DefaultDatabaseUpdateListener
  implements DatabaseUpdates.DatabaseUpdateListener
{
  @Override
  public void onDatabaseUpgrade(DatabaseWrapper database, int oldVersion, int newVersion)
  {
    StringBuilder message = new StringBuilder();
    message.append("onDatabaseUpgrade(");
    message.append(oldVersion);
    message.append(" --> ");
    message.append(newVersion);
    message.append(")");
    // For versions 3 and 4 this logs "onDatabaseUpgrade(3 --> 4)".
    LogDispatcher.info("DefaultDatabaseUpdateListener", message.toString());
    dropAllTables(database);
  }

  @Override
  public void onDatabaseDowngrade(DatabaseWrapper database, int oldVersion, int newVersion)
  {
    StringBuilder message = new StringBuilder();
    message.append("onDatabaseDowngrade(");
    message.append(oldVersion);
    message.append(" --> ");
    message.append(newVersion);
    message.append(")");
    LogDispatcher.info("DefaultDatabaseUpdateListener", message.toString());
    dropAllTables(database);
  }

  /**
   * Reads table names from sqlite_master and drops each one; a failure on one table is logged and
   * the loop goes on to the next.
   */
  private static void dropAllTables(DatabaseWrapper database)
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
              String tableName = cursor.getString(0);
              database.execSQL("DROP TABLE IF EXISTS ".concat(String.valueOf(tableName)));
              // Clears the name's TableCache entry as well, matching the drop just made.
              TableCache.remove(tableName);
            }
            catch (Throwable e)
            {
              LogDispatcher.errorWithThrowable("DefaultDatabaseUpdateListener", e.getMessage(), e);
            }
      }
      finally
      {
        // Closes the cursor on every exit path, including when the loop or query throws.
        StreamUtils.closeQuietly(cursor);
      }
    }
  }
}
