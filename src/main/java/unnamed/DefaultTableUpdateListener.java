/*
 * Handles one table's version change in either direction by logging the versions and table name,
 * then dropping that table; the entity class is not used.
 */
package unnamed;

import android.text.TextUtils;

public class DefaultTableUpdateListener
  implements DatabaseUpdates.TableUpdateListener
{
  @Override
  public void onTableUpgrade(DatabaseWrapper database, Class<?> entityClass, String tableName, int oldVersion, int newVersion)
  {
    StringBuilder message = new StringBuilder();
    message.append("onTableUpgrade(");
    message.append(oldVersion);
    message.append(" --> ");
    message.append(newVersion);
    message.append(",tableName:");
    message.append(tableName);
    message.append(")");
    // For table "user" going from 1 to 2 this logs "onTableUpgrade(1 --> 2,tableName:user)".
    LogDispatcher.info("DefaultTableUpdateListener", message.toString());
    dropTable(database, tableName);
  }

  @Override
  public void onTableDowngrade(DatabaseWrapper database, Class<?> entityClass, String tableName, int oldVersion, int newVersion)
  {
    StringBuilder message = new StringBuilder();
    message.append("onTableDowngrade(");
    message.append(oldVersion);
    message.append(" --> ");
    message.append(newVersion);
    message.append(",tableName:");
    message.append(tableName);
    message.append(")");
    LogDispatcher.info("DefaultTableUpdateListener", message.toString());
    dropTable(database, tableName);
  }

  private static void dropTable(DatabaseWrapper database, String tableName)
  {
    // Does nothing when there is no database or the table name is null or empty; a failed drop is
    // logged, not thrown.
    if ((database != null) && (!TextUtils.isEmpty(tableName)))
      try
      {
        // String.valueOf would turn a null name into "null", but the empty check above has already
        // excluded null.
        database.execSQL("DROP TABLE IF EXISTS ".concat(String.valueOf(tableName)));
        return;
      }
      catch (Throwable e)
      {
        LogDispatcher.errorWithThrowable("DefaultTableUpdateListener", e.getMessage(), e);
        return;
      }
  }
}
