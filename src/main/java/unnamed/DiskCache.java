package unnamed;

import android.content.Context;

import com.tencent.component.cache.file.FileCache;
import com.tencent.component.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Named file caches of the app in its cache directories (the external one when mounted); the
 * default one holds temporary files.
 */
public class DiskCache extends FileCache {

    private static final String DEFAULT_NAME = "default";

    /**
     * Every cache opened, by name.
     */
    static final HashMap<String, FileCache> caches = new HashMap<String, FileCache>();

    private DiskCache(File dir, int capacity) {
        super(dir, capacity);
    }

    public static DiskCache getInstance(Context context) {
        return open(context, DEFAULT_NAME, 0, 0);
    }

    /**
     * The cache of that name, opened once; it keeps up to externalCapacity files on external
     * storage, internalCapacity in the app's own (0 keeps all).
     */
    public static DiskCache open(Context context, String name, int externalCapacity, int internalCapacity) {
        synchronized (caches) {
            FileCache cache = caches.get(name);
            if (!(cache instanceof DiskCache)) {
                boolean external = StorageUtil.isExternalStorageMounted() && context.getExternalCacheDir() != null;
                cache = new DiskCache(new File(getDirPath(context, name, true)), external ? externalCapacity : internalCapacity);
                caches.put(name, cache);
            }
            return (DiskCache) cache;
        }
    }

    /**
     * The path of a directory in the cache: on external storage when asked and mounted.
     */
    public static String getDirPath(Context context, String name, boolean external) {
        File root = null;
        if (external && StorageUtil.isExternalStorageMounted()) {
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getPath(String name) {
        return getFilePath(name);
    }

    /** A directory of that name inside this cache. */
    public String getDirectory(String name) {
        File dir = new File(getDirPath(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** True when the path is a file held by one of the caches. */
    public static boolean contains(String path) {
        File file = new File(path);
        for (FileCache cache : snapshot()) {
            if (file.exists() && cache.getDirPath().equals(file.getParent())) {
                return true;
            }
        }
        return false;
    }

    public static long getCacheSize(Context context) {
        getInstance(context);
        long size = 0;
        for (FileCache cache : snapshot()) {
            size += cache.getSize();
        }
        return size;
    }

    public static void clear(Context context) {
        getInstance(context);
        for (FileCache cache : snapshot()) {
            cache.clear();
        }
    }

    private static List<FileCache> snapshot() {
        synchronized (caches) {
            return new ArrayList<FileCache>(caches.values());
        }
    }
}
