/*
 * Collects app log files, and optionally daily log files, for a time range and packs them into one
 * zip, returning its path or null. zipLogs flushes the log dispatcher, picks app logs with
 * getLogFilesForRange, and with external storage mounted copies them, plus the daily files from
 * getDailyLogFiles when asked, into a throwaway folder. It then zips that folder into a fixed
 * cache path and deletes the folder. Without mounted storage it zips the app logs straight into
 * app-private files.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.UUID;

public class LogArchiver {

    private static final String LOG_TAG = LogArchiver.class.getSimpleName();

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance through the
     * ThreadLocal.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DateFormatThreadLocal();

    /**
     * A fixed subdirectory of external storage, per package, that fileForDate resolves daily file
     * names against.
     */
    private static final String LOG_DIR = Environment.getExternalStorageDirectory()
            + "/Tencent/wns/Logs/" + ComponentContext.getPackageName();

    /**
     * The bounds may come in either order. If both are 0 or less the log directory's files are
     * returned. Otherwise at most 7 daily files from the start, plus the file for the end: from
     * day 0 to day 10 gives days 0..6 and 10.
     */
    private static File[] getLogFilesForRange(long fromTs, long toTs) {
        long from = Math.min(fromTs, toTs);
        long to = Math.max(fromTs, toTs);

        // Both timestamps only reach here when the smaller one is also 0 or less, so a negative
        // start with a positive end falls through to the loop.
        if (from <= 0 && to <= 0) {
            File dir = LogDispatcher.getLogDir();
            File[] files = dir != null ? dir.listFiles() : null;
            // If the directory cannot be listed, the directory itself is returned as the only
            // entry.
            return files != null ? files : new File[]{ dir };
        }

        final long msPerDay = 24 * 60 * 60 * 1000;
        HashSet<File> fileSet = new HashSet<File>();
        // Steps of 0 or less still use up one of the seven turns but add no file, so from 0 to 2.5
        // days gives days 1 and 2, plus the end.
        for (int i = 0; from < to && i < 7; ++i) {
            if (from > 0) {
                fileSet.add(LogDispatcher.getLogFile(from));
            }
            from += msPerDay;
        }
        fileSet.add(LogDispatcher.getLogFile(to));
        // File equality compares paths, so timestamps that resolve to the same file are kept once.
        return fileSet.toArray(new File[fileSet.size()]);
    }

    private static File fileForDate(long ts) {
        // The file name is the timestamp formatted by this thread's date format, placed under
        // LOG_DIR.
        return new File(LOG_DIR, DATE_FORMAT.get().format(ts));
    }

    /**
     * Uses the same range rule as getLogFilesForRange, but names files with fileForDate, and when
     * neither bound is positive it returns only the file for the current time.
     */
    private static File[] getDailyLogFiles(long fromTs, long toTs) {
        long from = Math.min(fromTs, toTs);
        long to = Math.max(fromTs, toTs);

        if (from <= 0 && to <= 0) {
            return new File[]{ fileForDate(System.currentTimeMillis()) };
        }

        final long msPerDay = 24 * 60 * 60 * 1000;
        HashSet<File> fileSet = new HashSet<File>();
        for (int i = 0; from < to && i < 7; ++i) {
            if (from > 0) {
                fileSet.add(fileForDate(from));
            }
            from += msPerDay;
        }
        fileSet.add(fileForDate(to));
        return fileSet.toArray(new File[fileSet.size()]);
    }

    private static void copyFilesTo(File[] files, String basePath) {
        // A null array copies nothing.
        if (files != null) {
            for (File file : files) {
                // Each source goes into its own directory, named after the file, under basePath;
                // the directory is created if it is absent.
                File output = new File(basePath + "/" + file.getName() + "/");
                if (!output.exists()) {
                    output.mkdirs();
                }
                try {
                    FileUtils.copy(file, output);
                } catch (IOException e) {
                    // A failed copy is logged and the remaining files are still copied.
                    LogDispatcher.errorWithThrowable("LogArchiver", "copy failed: " + file, e);
                }
            }
        }
    }

    public static String zipLogs(Context context, long fromTs, long toTs, String name,
            boolean reportWns) {
        if (TextUtils.isEmpty(name)) {
            name = "log";
        }
        // A trailing ".zip" is removed so it is not doubled when the extension is added back, so
        // "crash.zip" becomes "crash".
        if (name.endsWith(".zip")) {
            name = name.substring(0, name.length() - 4);
        }

        // flush buffer
        LogDispatcher.flush();

        // add app logs
        File[] files = getLogFilesForRange(fromTs, toTs);

        String zipPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A random UUID gives each call its own build folder, so concurrent or leftover builds
            // do not mix.
            String buildPath = DiskCache.getInstance(ComponentContext.getContext())
                    .getPath(UUID.randomUUID().toString());

            // copy app logs
            copyFilesTo(files, buildPath + "/app");
            // copy wns logs
            if (reportWns) {
                // Daily files use the raw bounds, so when both are 0 or less they give the current
                // file, not a directory listing.
                files = getDailyLogFiles(fromTs, toTs);
                copyFilesTo(files, buildPath + "/wns");
            }

            // The zip path depends only on the name, so a second call with the same name replaces
            // the earlier zip.
            zipPath = DiskCache.getInstance(ComponentContext.getContext()).getPath(name + ".zip");
            File zipFile = new File(zipPath);
            try {
                if (!zipFile.getParentFile().exists()) {
                    zipFile.getParentFile().mkdirs();
                }
            } catch (Exception e) {
                LogDispatcher.errorWithThrowable(LOG_TAG, e.getMessage(), e);
            }
            if (zipFile.exists()) {
                zipFile.delete();
            }
            try {
                // The zip takes the build folder's top-level entries, here the app and wns
                // subfolders.
                files = new File(buildPath).listFiles();
                if (files != null) {
                    FileUtils.zip(files, zipFile);
                }
                // a failed cleanup still returns the finished zip
                try {
                    FileUtils.delete(new File(buildPath));
                } catch (Exception e) {
                    LogDispatcher.errorWithThrowable(LOG_TAG, "crash when getting log", e);
                }
            } catch (Exception e) {
                LogDispatcher.errorWithThrowable(LOG_TAG, "crash when getting log", e);
                // A failed zip returns null even though the zip file may already exist on disk.
                zipPath = null;
            }
        } else {
            // Without mounted external storage, only app logs are zipped straight into app-private
            // storage; the daily logs are left out.
            try {
                if (files != null) {
                    FileUtils.zip(files, context.openFileOutput(
                            name + ".zip", Context.MODE_PRIVATE));
                    // The path is built to point at the file that openFileOutput wrote under the
                    // files directory.
                    zipPath = context.getFilesDir().getPath()
                            + "/" + name + ".zip";
                }
            } catch (Exception e) {
                LogDispatcher.errorWithThrowable(LOG_TAG, "crash when getting log", e);
            }
        }
        return zipPath;
    }

}
