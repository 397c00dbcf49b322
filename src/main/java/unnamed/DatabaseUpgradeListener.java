/*
 * Handles whole-database version changes for BibleEntityManagerFactory. It logs the database path
 * with the old and new versions, then resets the database, whichever way the version moved.
 */
package unnamed;

import com.tencent.component.db.util.DatabaseUtils;

class DatabaseUpgradeListener
    implements DatabaseUpdates.DatabaseUpdateListener
{

    DatabaseUpgradeListener(BibleEntityManagerFactory factory)
    {
        super();
        this.factory = factory;
    }

    @Override
    public void onDatabaseUpgrade(DatabaseWrapper db, int oldVersion, int newVersion)
    {
        LegacyLog.info("BibleEntityManagerFactory", (new StringBuilder(String.valueOf(db.getPath()))).append(" onDatabaseUpgrade(").append(oldVersion).append(" --> ").append(newVersion).append(")").toString());
        // Upgrades are not migrated, so 3 --> 4 and 4 --> 3 both end with a reset database.
        DatabaseUtils.resetDatabase(db);
    }

    @Override
    public void onDatabaseDowngrade(DatabaseWrapper db, int oldVersion, int newVersion)
    {
        LegacyLog.info("BibleEntityManagerFactory", (new StringBuilder(String.valueOf(db.getPath()))).append(" onDatabaseDowngrade(").append(oldVersion).append(" --> ").append(newVersion).append(")").toString());
        DatabaseUtils.resetDatabase(db);
    }

    final BibleEntityManagerFactory factory;
}
