/*
 * Handles per-table version changes for BibleEntityManagerFactory, logging the versions and table
 * name for each change. On an upgrade, a table whose entity class is in shared mode is upgraded in
 * place with upgradeTable, and any other table is dropped. On a downgrade the table is always
 * dropped, shared mode or not.
 */
package unnamed;

import com.tencent.component.db.util.DatabaseUtils;
import com.tencent.component.db.util.TableUtils;

class TableUpgradeListener
    implements DatabaseUpdates.TableUpdateListener
{

    TableUpgradeListener(BibleEntityManagerFactory factory)
    {
        super();
        this.factory = factory;
    }

    @Override
    public void onTableUpgrade(DatabaseWrapper db, Class<?> teClass, String tableName, int oldVersion, int newVersion)
    {
        LegacyLog.info("BibleEntityManagerFactory", (new StringBuilder("onTableUpgrade(")).append(oldVersion).append(" --> ").append(newVersion).append(",tableName:").append(tableName).append(")").toString());
        if(TableUtils.isSharedMode(teClass))
            DatabaseUtils.upgradeTable(tableName, teClass, db);
        else
            BibleEntityManagerFactory.dropTable(db, tableName);
    }

    @Override
    public void onTableDowngrade(DatabaseWrapper db, Class<?> teClass, String tableName, int oldVersion, int newVersion)
    {
        LegacyLog.info("BibleEntityManagerFactory", (new StringBuilder("onTableDowngrade(")).append(oldVersion).append(" --> ").append(newVersion).append(",tableName:").append(tableName).append(")").toString());
        BibleEntityManagerFactory.dropTable(db, tableName);
    }

    final BibleEntityManagerFactory factory;
}
