/*
 * Reads total and free byte counts for the filesystem holding a directory through StatFs.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public class DiskSpace {

    private long totalBytes;
    private long freeBytes;
    private File dir;

    public void setDir(File dir) {
        this.dir = dir;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getFreeBytes() {
        return freeBytes;
    }

    public void setFreeBytes(long freeBytes) {
        this.freeBytes = freeBytes;
    }

    /**
     * Bytes are block counts times block size. Free space uses available blocks. Any exception
     * from StatFs, such as a missing path, leaves both totals at 0 rather than failing.
     */
    public static DiskSpace fromFile(File src) {
        DiskSpace space = new DiskSpace();
        space.setDir(src);
        try {
            StatFs stat = new StatFs(src.getAbsolutePath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            space.setTotalBytes(totalBlocks * blockSize);
            space.setFreeBytes(availableBlocks * blockSize);
        } catch (Exception e) {
            space.setFreeBytes(0);
            space.setTotalBytes(0);
        }
        return space;
    }

    @Override
    public String toString() {
        // Prints free before total, e.g. "[/data : 1024 / 4096]", and "NULL" when no directory is
        // set.
        return String.format("[%s : %d / %d]", dir == null ? "NULL" : dir.getAbsolutePath(),
                getFreeBytes(), getTotalBytes());
    }
}
