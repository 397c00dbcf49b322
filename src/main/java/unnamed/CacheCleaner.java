/*
 * Clears the app's stored data at several depths: disk and image caches, the whole cache
 * directory, the prefs table, and database tables through BibleEntityManagerFactory. upgradeCache
 * drives these from a version number kept in the "cache_clear_prefs" preferences. When the stored
 * version differs from the new one, it records the new one and then picks a cleanup by the old
 * version.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.utils.DebugUtils;
import com.tencent.gamebible.login.LoginManager;

import java.io.File;
import java.util.ArrayList;

public class CacheCleaner {

    /**
     * 目前保存的prefs表名
     */
    private static String cacheKey;

    static {
        // In debuggable builds the table name gets MaxRetryConfig's retry count as a suffix, so a
        // count of 3 gives "bible_default_3"; otherwise it is "bible_default". The value is fixed
        // once at class load and shared by the prefs and database clean-ups.
        if (DebugUtils.isDebuggable(ComponentContext.getContext())) {
            cacheKey = String.format("%s_%d", "bible_default", MaxRetryConfig.getInstance().getRetryCount());
        } else {
            cacheKey = "bible_default";
        }
    }

    public static void clearAll() {

        DiskCache.clear(ComponentContext.getContext());
        ImageLoader.clearCache(ComponentContext.getContext());
    }

    /**
     * Only the cacheKey table goes in, as the second argument with null as the third;
     * clearDatabaseTables passes its list in the third position instead.
     */
    public static void clearAllPrefsTables() {
        ArrayList<String> tableNames = new ArrayList<String>();
        tableNames.add(cacheKey);
        BibleEntityManagerFactory.clearTables(ComponentContext.getContext(), tableNames, null);
    }

    /**
     * 清理使用BibleEntityManagerFactory的cache
     *
     * @param isNewUser 为true时清理所有的数据表
     */
    public static void clearDatabase(boolean isNewUser) {
        ConditionalLog.info("robin", "clearDatabase >> clearLoginToken :" + isNewUser);
        clearDatabaseTables(isNewUser);
    }

    public static void clearCacheDir() {
        File cacheDir = ComponentContext.getContext().getCacheDir();
        deleteFile(cacheDir);
    }

    /**
     * With isNewUser true, both list arguments are null. Otherwise the list names the cacheKey
     * table and the current user's id as a decimal string, so user 12345 adds "12345".
     */
    private static void clearDatabaseTables(boolean isNewUser) {
        if (isNewUser) {
            BibleEntityManagerFactory.clearTables(ComponentContext.getContext(), null, null);
        } else {
            ArrayList<String> deleteDbList = new ArrayList<String>();
            deleteDbList.add(cacheKey);
            deleteDbList.add("" + LoginManager.getInstance().getCurrentUserId());

            BibleEntityManagerFactory.clearTables(ComponentContext.getContext(), null, deleteDbList);
        }
    }

    /**
     * 递归删除文件和文件夹
     */
    private static void deleteFile(File file) {
        // A null or already-missing file is skipped, so the walk can run on a path that was
        // deleted before.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            // listFiles returns null on an I/O error, and the children loop is skipped then.
            File files[] = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            // A directory is deleted only after its children, since File.delete fails on a
            // non-empty directory. Delete results are ignored, so an entry that cannot be removed
            // stays and the walk goes on.
            file.delete();
        }
    }

    /**
     * 在缓存版本发生变化时处理下老的缓存数据
     */
    public static void upgradeCache(int oldVersion, int newVersion) {
        // The check is against the stored version, which reads 0 on first run because of the
        // default in getCacheVersion.
        final int oldCacheVersion = getCacheVersion();
        if (oldCacheVersion != newVersion) {
            // The new version is stored before any cleanup runs, so a second call with the same
            // newVersion does nothing.
            setCacheVersion(newVersion);

            // The cleanup depends on the oldVersion argument. 1 wipes disk, image and cache-dir
            // caches plus every database table; 2 clears only the cacheKey prefs table; 3 clears
            // the cacheKey and current-user database tables. Any other value only updates the
            // stored version.
            switch (oldVersion) {
                case 1:
                    clearAllCaches(true);
                    clearDatabase(true);
                    break;
                case 2:
                    clearAllPrefsTables();
                    break;
                case 3:
                    clearDatabase(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 清理所有缓存
     */
    public static void clearAllCaches(boolean clearAll) {
        // Clears the disk and image caches first, then deletes everything under the app cache
        // directory, including the directory itself.
        clearAll();
        clearCacheDir();
    }

    protected static SharedPreferences getPrefs() {
        return ComponentContext.getContext().getSharedPreferences("cache_clear_prefs", Context.MODE_PRIVATE);
    }

    /**
     * 获取cache的版本
     */
    public static int getCacheVersion() {
        return getPrefs().getInt("clear_cache_version", 0);
    }

    /**
     * 设置Cache版本
     */
    public static void setCacheVersion(int version) {
        // commit writes synchronously, so a following getCacheVersion already sees the new value.
        getPrefs().edit().putInt("clear_cache_version", version).commit();
    }
}
