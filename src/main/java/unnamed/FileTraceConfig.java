package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Where and how a FileTracer writes: one file a day in rootFolder ("yyyy-MM-dd" + fileExt), a
 * write buffer of bufferSize chars flushed every flushInterval ms by a thread of the given name
 * and priority; cleanup removes the oldest of these files once together they pass capacityLimit
 * bytes.
 */
public class FileTraceConfig {

    private final File rootFolder;
    private final int level;
    private final int blockSize;
    private final int bufferSize;
    private final String threadName;
    private final long flushInterval;
    private final int threadPriority;
    private final String fileExt;
    private final long capacityLimit;

    public FileTraceConfig(File rootFolder, int level, int blockSize, int bufferSize, String threadName,
            long flushInterval, int threadPriority, String fileExt, long capacityLimit) {
        this.rootFolder = rootFolder;
        this.level = level;
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.threadName = threadName;
        this.flushInterval = flushInterval;
        this.threadPriority = threadPriority;
        this.fileExt = fileExt;
        this.capacityLimit = capacityLimit;
    }

    public File getFile(long time) {
        rootFolder.mkdirs();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
        return new File(rootFolder, day + fileExt);
    }

    public File getCurrentFile() {
        return getFile(System.currentTimeMillis());
    }

    /**
     * Deletes this tracer's oldest files until the rest fit in capacityLimit (0 or less: no limit).
     */
    public void cleanup() {
        File[] files = rootFolder.listFiles();
        if (files == null || capacityLimit <= 0) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.valueOf(b.lastModified()).compareTo(a.lastModified());
            }
        });
        long total = 0;
        for (File file : files) {
            if (!file.isFile() || !file.getName().endsWith(fileExt)) {
                continue;
            }
            total += file.length();
            if (total > capacityLimit) {
                file.delete();
            }
        }
    }

    public int getLevel() {
        return level;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getThreadName() {
        return threadName;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public int getThreadPriority() {
        return threadPriority;
    }
}
