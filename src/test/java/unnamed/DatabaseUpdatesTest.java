/*
 * Checks DatabaseUpdates, the per-entity table that EntityManager.create(...).query(...) returns,
 * on TaskEntity rows. One test filters, orders and limits with a Selector, using a key that
 * contains an apostrophe, then deletes by key. The other fakes an older stored table version by
 * editing the db_table_versions preferences and clearing TableCache, so the next access hands the
 * table to the upgrade listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.component.task.dependence.orm.TaskEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpdatesTest {

    /**
     * The data length differs per row, so a test can tell which row a lookup returned.
     */
    private static TaskEntity entity(String id, int size) {
        TaskEntity entity = new TaskEntity();
        entity.taskId = id;
        entity.taskDatas = new byte[size];
        return entity;
    }

    @Test
    public void selectorFiltersOrdersAndLimitsWithBoundValues() {
        DatabaseUpdates<TaskEntity> table = EntityManager.create(RuntimeEnvironment.getApplication(), 1, "select_db", null, null)
                .query(TaskEntity.class, "sel", null);
        table.save(entity("a", 1));
        // The apostrophe fails any query that pastes values into the SQL text, so it shows that
        // the selector binds its values.
        table.save(entity("it's", 2));
        table.save(entity("b", 3));
        table.save(entity("c", 4));

        // "b", "c" and "it's" sort above "a"; orderBy with true gives them as "it's", "c", "b",
        // and limit 2 drops "b".
        List<TaskEntity> found = table.query(Selector.create("taskId", ">", "a").orderBy("taskId", true).limit(2));
        assertEquals(2, found.size());
        assertEquals("it's", found.get(0).taskId);
        assertEquals("c", found.get(1).taskId);
        assertEquals(2, table.findById("it's").taskDatas.length);

        table.delete(Selector.create("taskId", "=", "it's"));
        assertNull(table.findById("it's"));
        // Four rows saved, one deleted, so 3 are left.
        assertEquals(3, table.findAll().size());
    }

    @Test
    public void olderStoredTableVersionHandsTheTableToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<String>();
        DatabaseUpdates<TaskEntity> table = EntityManager.create(context, 1, "version_db", null, null)
                .query(TaskEntity.class, "ver", new DatabaseUpdates.TableUpdateListener() {
                    @Override
                    public void onTableUpgrade(DatabaseWrapper db, Class<?> c, String name, int oldVersion, int newVersion) {
                        calls.add("up " + oldVersion + "->" + newVersion);
                        // Dropping the table in the upgrade is why findAll afterwards returns no
                        // rows.
                        db.execSQL("DROP TABLE " + name);
                    }

                    @Override
                    public void onTableDowngrade(DatabaseWrapper db, Class<?> c, String name, int oldVersion, int newVersion) {
                        calls.add("down " + oldVersion + "->" + newVersion);
                    }
                });
        table.save(entity("stored before the upgrade", 1));
        // The first save runs with no upgrade or downgrade call.
        assertTrue(calls.isEmpty());

        // The stored version's key is the database file's path, ":", then the table name.
        String key = context.getDatabasePath("version_db").getPath() + ":" + table.getTableName();
        // Version 2 is below the current one, so the next access is an upgrade.
        context.getSharedPreferences("db_table_versions", Context.MODE_PRIVATE).edit().putInt(key, 2).commit();
        // The cached table has to be removed, or the next access would not read the stored version
        // again.
        TableCache.remove(table.getTableName());

        assertTrue(table.findAll().isEmpty());
        // One call, from the stored 2 to the current 3.
        assertEquals(Arrays.asList("up 2->3"), calls);
        // After the upgrade the stored version is 3, so a later access triggers no further
        // upgrade.
        assertEquals(3, context.getSharedPreferences("db_table_versions", Context.MODE_PRIVATE).getInt(key, -1));
    }
}
