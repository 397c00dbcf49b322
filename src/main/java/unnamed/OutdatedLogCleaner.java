/*
 * Thread-pool job that deletes files in one log directory once they are older than a given age. It
 * reads the current time once, has OutdatedLogFilter pick files by that time and the stored age,
 * and deletes each file picked. Errors are logged, and the job returns null.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.component.utils.FileUtils;

import java.io.File;

class OutdatedLogCleaner
    implements ThreadPool.Job<Object>
{

    OutdatedLogCleaner(CrashHandler owner, File logDir, long maxAgeMillis)
    {
        super();
        this.owner = owner;
        this.logDir = logDir;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public Object run(ThreadPool.JobContext jc)
    {
        try
        {
            // A single timestamp keeps the same cutoff for every file in the scan.
            long nowMilliseconds = System.currentTimeMillis();
            File oldLogs[] = logDir.listFiles(new OutdatedLogFilter(this, nowMilliseconds));
            // listFiles returns null for a missing or unreadable directory, and then nothing is
            // deleted.
            if(oldLogs != null)
            {
                for(File logFile : oldLogs)
                {
                    FileUtils.delete(logFile);
                }

            }
        }
        catch(Exception e)
        {
            LegacyLog.verboseWithThrowable("UncaughtExceptionManager", "exception occurs when deleting outmoded logs", e);
        }
        return null;
    }

    final CrashHandler owner;
    final File logDir;
    final long maxAgeMillis;
}
