/*
 * Builds one EntityManager per factory, for a database named after the current user or a given
 * config, and supplies the listeners that handle schema version changes. Debuggable builds append
 * a retry count to the name, so each count opens a separate database. A whole-database version
 * change resets the database. A table version change either upgrades a shared-mode table or drops
 * the table. The static block registers blob converters for JCE structs, lists, serializable
 * values and parcelable values before any factory is built.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.DebugUtils;
import com.tencent.gamebible.login.LoginManager;

import java.util.List;

public class BibleEntityManagerFactory
{

    /**
     * Nothing happens for a null database or an empty name, and a failed DROP is logged rather
     * than thrown, so callers never see an error from here.
     */
    static void dropTable(DatabaseWrapper db, String tableName)
    {
        if(db != null && !TextUtils.isEmpty(tableName))
        {
            String sql = "DROP TABLE IF EXISTS ".concat(tableName);
            try {
                db.execSQL(sql);
            } catch (Exception exception) {
                LegacyLog.errorWithThrowable("BibleEntityManagerFactory", "drop table failed..", exception);
            }
        }
    }

    private BibleEntityManagerFactory(Context context, DbConfig2 config)
    {
        // baseName keeps the undecorated config name, even when init later adds a debug suffix.
        baseName = config.getName();
        init(context, config);
    }

    private void init(Context context, DbConfig2 config)
    {
        String name = config.getName();
        boolean debuggable = DebugUtils.isDebuggable(context);
        if(debuggable)
        {
            // For example, the name "12345" with a count of 2 becomes "12345_2".
            int go = MaxRetryConfig.getInstance().getRetryCount();
            name = String.format("%s_%d", new Object[] {
                name, Integer.valueOf(go)
            });
        }
        // A callback supplied by the caller is kept; only a missing one is replaced, and the
        // replacement is written into the passed config itself.
        if(config.getCallback() == null)
            config.setCallback(upgradeListener);

        String dbName;
        // Only sdcard databases get a full name built from the name and suffix; otherwise null is
        // passed in its place.
        if(config.isSdcard()) {
            dbName = DbNameHelper.getFullName(name, config.getSuffix());
            entityManager = EntityManager.create(context, config.getVersion(), name, dbName, config.getCallback());
        }else {
            entityManager = EntityManager.create(context, config.getVersion(), name, null, config.getCallback());
        }

    }

    public <T> DatabaseUpdates<T> query(Class<T> clazz, String tableSuffix)
    {
        // Uses the factory's own table listener, so a table version mismatch is handled by
        // upgrade-or-drop.
        return queryWithListener(clazz, tableSuffix, downgradeListener);
    }

    public <T> DatabaseUpdates<T> queryWithListener(Class<T> clazz, String tableSuffix, DatabaseUpdates.TableUpdateListener listener)
    {
        // A null listener falls back to the same default that query uses.
        if(listener == null)
            listener = downgradeListener;
        return entityManager.query(clazz, tableSuffix, listener);
    }


    public static void clearTables(Context context, List<String> excludeUids, List<String> resList)
    {
        // excludeUids and resList go straight to EntityManager; each record it reports reaches a
        // DbRecordListener, whose onRecord does nothing.
        EntityManager.clearTables(context, new DbRecordListener(context), excludeUids, resList);
    }

    public static BibleEntityManagerFactory create(Context context, DbConfig2 config)
    {
        return new BibleEntityManagerFactory(context, config);
    }

    public static BibleEntityManagerFactory create(Context context)
    {
        // create(context) and createForUser name the database after the logged-in user id;
        // createDefault and createWithOptions set no name and leave it to the builder.
        return createForUser(context, false, null);
    }

    public static BibleEntityManagerFactory createForUser(Context context, boolean sdcard, String suffix)
    {
        long uid = LoginManager.getInstance().getCurrentUserId();
        DbConfig2.Builder builder = new DbConfig2.Builder();
        builder.sdcard(sdcard);
        builder.suffix(suffix);
        builder.name(String.valueOf(uid));
        return create(context, builder.build());
    }

    public static BibleEntityManagerFactory createDefault(Context context)
    {
        return createWithOptions(context, false, null);
    }

    public static BibleEntityManagerFactory createWithOptions(Context context, boolean sdcard, String suffix)
    {
        DbConfig2.Builder builder = new DbConfig2.Builder();
        builder.sdcard(sdcard);
        builder.suffix(suffix);
        return create(context, builder.build());
    }

    private EntityManager entityManager;
    private String baseName;
    /**
     * Field initializers run before the constructor body, so init can rely on upgradeListener
     * already being set.
     */
    private DatabaseUpdates.DatabaseUpdateListener upgradeListener = new DatabaseUpgradeListener(this);
    private DatabaseUpdates.TableUpdateListener downgradeListener = new TableUpgradeListener(this);

    static
    {
        TypeSupport.register(JceStruct.class, new BlobJceConverter(), true);
        // After JceStruct, so structs keep their JCE form; lists and other serializable values are
        // stored serialized.
        TypeSupport.register(java.util.List.class, new BlobSerializableConverter(), true);
        TypeSupport.register(java.io.Serializable.class, new BlobSerializableConverter(), true);
        // Parcelable values (a profile's user info) are stored as their parcel.
        TypeSupport.register(android.os.Parcelable.class, new BlobParcelableConverter(), true);
    }
}
