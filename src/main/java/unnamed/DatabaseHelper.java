package unnamed;

import android.content.Context;

/**
 * Opens one database file and hands out its connection.
 */
public interface DatabaseHelper {
    void open(Context context, String name, int version);

    void open(Context context, String name, int version, DatabaseUpdates.DatabaseUpdateListener listener);

    DatabaseWrapper getDatabase();
}
