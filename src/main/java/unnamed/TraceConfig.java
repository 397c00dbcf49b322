package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracers' settings, kept in preferences so that a change (key "debug.file.tracelevel")
 * reaches a running TraceLogger: the file trace level, the default log level (all levels: 63) and
 * the total size the log files may take.
 */
public class TraceConfig {

    static final String PREFS = "trace_config";
    static final String KEY_FILE_TRACE_LEVEL = "debug.file.tracelevel";
    static final String KEY_LOG_LEVEL = "debug.log.level";
    static final String KEY_CAPACITY = "debug.file.capacity";

    private static volatile TraceConfig instance;

    private final SharedPreferences prefs;

    private TraceConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static TraceConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (TraceConfig.class) {
                if (instance == null) {
                    instance = new TraceConfig(context);
                }
            }
        }
        return instance;
    }

    public int getFileTraceLevel() {
        return prefs.getInt(KEY_FILE_TRACE_LEVEL, 63);
    }

    public int getLogLevel() {
        return prefs.getInt(KEY_LOG_LEVEL, 63);
    }

    public long getCapacityLimit() {
        return prefs.getLong(KEY_CAPACITY, 32L * 1024 * 1024);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }
}
