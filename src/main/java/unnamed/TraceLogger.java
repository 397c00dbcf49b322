/*
 * Routes log records to a FileTracer and also to Logcat, gated by three volatile switches, and
 * keeps the file trace level in step with TraceConfig preferences. getLogDir picks where log files
 * live, and the file getters ask the tracer's config which file covers a given time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;

public class TraceLogger implements SharedPreferences.OnSharedPreferenceChangeListener {

    private volatile boolean enabled = true; /* 日志开关 */
    private volatile boolean fileEnabled = true; /* 是否写日志到文件 */
    private volatile boolean logEnabled = true; /* 是否输出日志到Logcat */

    private TraceConfig config;
    private FileTracer fileTracer;

    /**
     * 获取文件Trace的日志路径, 优先返回SD卡上的目录, 否则返回默认目录(/data)
     */
    public static File getLogDir(Context context) {
        File logDir = null;

        // External storage is used only when it is mounted and the storage helper returns a
        // non-empty path; otherwise, or if that step fails, the app's files directory plus "logs"
        // is used.
        if (com.tencent.component.utils.StorageUtil.isExternalStorageMounted()) {
            String path = com.tencent.component.utils.FileUtils.getStorageDir(context, "logs", true);
            if (!TextUtils.isEmpty(path)) {
                try {
                    logDir = new File(path);
                } catch (Exception exception) {

                }
            }
        }

        try {
            logDir = logDir == null ? new File(context.getFilesDir(), "logs") : logDir;
        } catch (Exception exception) {

        }

        return logDir;
    }

    public TraceLogger(Context context, FileTraceConfig fileTraceConfig) {
        // Building the FileTracer starts its writer thread; the listener is registered afterwards,
        // so preference changes find fileTracer set.
        fileTracer = new FileTracer(fileTraceConfig);

        config = TraceConfig.getInstance(context);
        config.registerListener(this);
    }

    public void flush() {
        if (null != fileTracer) {
            fileTracer.flushAsync();
        }
    }

    public void log(int level, String tag, String message, Throwable throwable) {
        if (isEnabled()) {
            // enabled gates both outputs; file and Logcat output are then decided independently,
            // each with its own timestamp.
            if (isFileEnabled() && null != fileTracer) {
                fileTracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
            }

            if (isLogEnabled()) {
                // 再写一份到Logcat里边
                LogcatTracer.INSTANCE.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
            }
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isFileEnabled() {
        return fileEnabled;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key also rereads the level.
        if ("debug.file.tracelevel".equals(key) || null == key) {
            int fileLevel = config.getFileTraceLevel();
            // The change is logged at level 16 before setTraceLevel is called.
            log(16, "WnsTracer", "File Trace Level Changed = " + fileLevel, null);
            fileTracer.setTraceLevel(fileLevel);
        }
    }

    public File getCurrentLogFile() {
        return fileTracer.getConfig().getFile(System.currentTimeMillis());
    }

    public File getLogFile(long since) {
        return fileTracer.getConfig().getFile(since);
    }
}
