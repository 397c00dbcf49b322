package unnamed;

/**
 * Base of the log tracers: a record passes when its level bit (1 verbose, 2 debug, 4 info,
 * 8 warn, 16 error, 32 assert) is in the trace level, and is then formatted and written by the
 * subclass.
 */
public abstract class TraceWriter {

    private volatile int traceLevel;
    private final boolean useCache;
    private final EventFormatter formatter;

    public TraceWriter(int traceLevel, boolean useCache, EventFormatter formatter) {
        this.traceLevel = traceLevel;
        this.useCache = useCache;
        this.formatter = formatter != null ? formatter : EventFormatter.DEFAULT;
    }

    public void trace(int level, Thread current, long time, String tag, String message, Throwable throwable) {
        if ((level & traceLevel) != 0) {
            writeRecord(level, current, time, tag, message, throwable);
        }
    }

    public void setTraceLevel(int traceLevel) {
        this.traceLevel = traceLevel;
    }

    public int getTraceLevel() {
        return traceLevel;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public EventFormatter getFormatter() {
        return formatter;
    }

    protected abstract void writeRecord(int level, Thread current, long time, String tag, String message, Throwable throwable);

    /**
     * Where a formatted record goes; tracers that keep a buffer override it.
     */
    protected void appendToBuffer(String record) {
    }
}
